/*
 * Registers three Dagger singletons: the ApiService is taken from RetrofitClient, the
 * NetworkRepository is built around that ApiService, and the NetworkRequest is created directly.
 */
package com.robot.aiya.di

import com.robot.aiya.network.ApiService
import com.robot.aiya.network.NetworkRequest
import com.robot.aiya.network.RetrofitClient
import com.robot.aiya.network.repository.NetworkRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * 网络相关依赖注入模块
 */
@Module
object NetworkModule {
    @Provides
    @Singleton
    fun provideApiService(): ApiService {
        return RetrofitClient.apiService
    }

    @Provides
    @Singleton
    fun provideNetworkRepository(apiService: ApiService): NetworkRepository {
        // Dagger supplies the ApiService from provideApiService, so the repository receives that
        // single shared instance.
        return NetworkRepository(apiService)
    }

    @Provides
    @Singleton
    fun provideNetworkRequest(): NetworkRequest {
        return NetworkRequest()
    }
}

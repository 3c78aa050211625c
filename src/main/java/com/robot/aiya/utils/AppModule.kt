/*
 * Registers a Gson provider in Hilt's singleton component, so all injection points share one Gson
 * per application.
 */
package com.robot.aiya.utils

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * 应用级依赖注入模块
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // AppDataStore 使用的 Gson，全局共用一个实例
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return Gson()
    }
}

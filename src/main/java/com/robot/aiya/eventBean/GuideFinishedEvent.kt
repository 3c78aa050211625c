package com.robot.aiya.eventBean

// Event signalling that the guide flow has finished
class GuideFinishedEvent

package com.robot.aiya;

/**
 * This is generated code. Do not modify. This interface is used internally by Hilt to
 * inject this subclass of Application.
 */
public interface MvvmApplication_GeneratedInjector {
  /**
   * Receives the application instance whose fields are to be filled.
   */
  void injectMvvmApplication(MvvmApplication mvvmApplication);
}

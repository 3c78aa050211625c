/*
 * Empty final class with no fields or methods and no behaviour of its own.
 */
package com.robot.aiya;

public final class MvvmApplication_ComponentTreeDeps {
}

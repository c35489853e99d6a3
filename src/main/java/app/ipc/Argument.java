package app.ipc;

/**
 * One argument for a reflective call through ReflectionHelper.
 */
public final class Argument {
}

/*
 * Declares one compile-time boolean constant, LOGNAME_32CHARS, fixed at true.
 */
package hr.fer.zpm.dev;

/**
 * <p>Opcije koje se postavljaju pri kompajliranju izvornog koda</p>
 */
public interface CompilationOptions {

  public static final boolean LOGNAME_32CHARS = true;
}

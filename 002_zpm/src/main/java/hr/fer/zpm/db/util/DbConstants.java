package hr.fer.zpm.db.util;

/**
 * Konstante zajednicke opisu polja tablice i poljima wrappera.
 */
public interface DbConstants {
}

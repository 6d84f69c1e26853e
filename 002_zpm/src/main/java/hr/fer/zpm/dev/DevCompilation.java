package hr.fer.zpm.dev;

/**
 * 
 * <p><b>Naziv:</b>DevCompilation</p>
 * <p><b>Opis:</b> interface DevCompilation služi za definiranje svojstva koje 
 * razlikuje vrste aplikacije (razvojna/ produkcioni) i ovisi o kompilaciji. 
 * U kodu se postavlja direktno (ne preko VM argumenta).</p>
 */
public interface DevCompilation {
  
  /** true ako je to kompilacija za razvojno okruženje a false ako je za produkcioni rad */
  public static final boolean IS_DEV_COMPILATION = false;

}

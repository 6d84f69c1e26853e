/*
 * Names the supported operating systems as string constants and fixes at compile time which one
 * the build targets. Here OS_COMPILATION is set to WINDOWS.
 */
package hr.fer.zpm.dev;

/**
 * <p><b>Naziv:</b>OSCompilation</p>
 * <p><b>Opis:</b>definira interfejs koji definira koje se verzija operativnog
 * sustava koristi i koja vrijednost će OS_COMPILATION dobiti.</p>
 */
public interface OSCompilation {

  public static final String WINDOWS = "Windows";
  public static final String LINUX = "Linux";
  public static final String DEBIAN_LINUX = "DebianLinux";

  /** OS_COMPILATION treba dobiti vrijednost odgovarajućeg os-a kojega
   * aplikacija koristi */
  public static final String OS_COMPILATION = WINDOWS;
  
}

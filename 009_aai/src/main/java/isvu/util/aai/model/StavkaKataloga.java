package isvu.util.aai.model;

/**
 * Model podatka o stavci u šifarniku status, vrsta posla, uloga.
 *
 */

public final class StavkaKataloga {

    /**
     * Šifra stavke u šifarniku.
     */
    private int sifra;

    /**
     * Naziv stavke u šifarniku.
     */
    private String naziv;

    /**
     * Privatni kontruktor za stvaranje objekta.
     *
     * @param naziv naziv statusa.
     * @param sifra šifra statusa.
     */
    private StavkaKataloga(String naziv, int sifra) {
        // No validation, and equals is not overridden, so two items with the same šifra and naziv
        // are still different objects.
        this.naziv = naziv;
        this.sifra = sifra;
    }

    /**
     * Kontroliran način stvaranja objekata klase StavkaKataloga.
     *
     * @param naziv naziv statusa.
     * @param sifra šifra statusa.
     *
     * @return objekt StavkaKataloga.
     */
    public static StavkaKataloga getInstance(String naziv, int sifra) {
        return new StavkaKataloga(naziv, sifra);
    }

    /**
     * Kontroliran način stvaranja objekata klase StavkaKataloga.
     *
     * @param naziv naziv objekta StavkaKataloga.
     *
     * @return objekt StavkaKataloga s nepostavljenom vrijednosti šifra.
     */
    public static StavkaKataloga getInstance(String naziv) {
        // Šifra 0 stands for "not set"; getSifra cannot tell it apart from a real code of 0.
        return new StavkaKataloga(naziv, 0);
    }

    /**
     * Dohvat naziva stavke u šifarniku.
     *
     * @return naziv
     */
    public String getNaziv() {
        return this.naziv;
    }

    /**
     * Dohvat šifre stavke.
     *
     * @return šifra stavke u katalogu.
     */
    public int getSifra() {
        return this.sifra;
    }

    /**
     * Redefinirana metoda radi postizanja opisnosti prilikom ispisa.
     *
     * @return naziv
     */
    public String toString() {
        return getNaziv();
    }
}

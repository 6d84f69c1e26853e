package isvu.util.aai.model;

/**
 * Model podataka o povezanosti (s ustanovom).
 *
 */
public final class Povezanost {

    /**
     * Naziv povezanosti (određene vrijednošću atributa hrEduPersonAffiliation).
     */
    private String naziv;

    /**
     * Privatni konstruktor objekta.
     *
     * @param naziv naziv povezanosti.
     */
    private Povezanost(String naziv) {
        // No validation, so a null naziv is kept and toString then returns null.
        this.naziv = naziv;
    }

    /**
     * Kontrolirano stvaranje objekta klase Povezanost.
     *
     * @param naziv naziv povezanosti.
     *
     * @return instanca objekta Povezanost.
     */
    public static Povezanost getInstance(String naziv) {
        // Each call makes a new object, and equality stays reference identity because equals is
        // not overridden.
        return new Povezanost(naziv);
    }

    /**
     * Vraća naziv povezanosti (vrijednost atributa hrEduPersonAffiliation).
     *
     * @return naziv povezanosti
     */
    public String getNaziv() {
        return naziv;
    }

    /**
     * Redefinira i opisni naziv : vraća naziv.
     *
     * @return naziv povezanosti.
     */
    public String toString() {
        return getNaziv();
    }

}

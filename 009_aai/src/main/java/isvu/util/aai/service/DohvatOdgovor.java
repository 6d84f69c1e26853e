package isvu.util.aai.service;

import isvu.util.aai.model.Osoba;

/**
 * Kompozitna klasa koja nosi rezultat upita administracije identiteta (
 * uključujući paginaciju, limit i dohvat stranice) i dohvat broja rekorda koji
 * zadovoljavaju zadane uvjete upita.
 */
public class DohvatOdgovor {

    /** dohvaceni podaci */
    private Osoba[] osobe;

    /** ukupan broj osoba koje zadovoljavaju uvjete upita */
    private Integer ukupanBrojOsobaKojeZadovoljavajuUvjete;

    /** broj identiteta s nepotpunim podacima */
    private Integer brojIdentitetaSNepotpunimPodacima;

    /**
     * Privatni konstruktor.
     * 
     * @param osobe
     *            niz osoba
     * @param ukupanBrojOsobaKojeZadovoljavajuUvjete
     *            ukupan broj osoba koje zadovoljavaju zadane uvjete
     * @param brojIdentitetaSNepotpunimPodacima
     *            broj identiteta s nepotpunim podacima
     */
    private DohvatOdgovor(final Osoba[] osobe, final Integer ukupanBrojOsobaKojeZadovoljavajuUvjete,
            final Integer brojIdentitetaSNepotpunimPodacima) {
        this.osobe = osobe;
        this.ukupanBrojOsobaKojeZadovoljavajuUvjete = ukupanBrojOsobaKojeZadovoljavajuUvjete;
        this.brojIdentitetaSNepotpunimPodacima = brojIdentitetaSNepotpunimPodacima;
    }

    /**
     * Metoda za kreiranje instance.
     * 
     * @param osobe
     *            niz osoba
     * @param ukupanBrojOsobaKojeZadovoljavajuUvjete
     *            ukupan broj osoba koje zadovoljavaju zadane uvjete
     * @param brojIdentitetaSNepotpunimPodacima
     *            broj identiteta s nepotpunim podacima
     * @return vraca zatrazenu instancu
     */
    public static DohvatOdgovor getInstance(final Osoba[] osobe,
            final Integer ukupanBrojOsobaKojeZadovoljavajuUvjete,
            final Integer brojIdentitetaSNepotpunimPodacima) {
        // Any argument may be null; no check is made here.
        return new DohvatOdgovor(osobe, ukupanBrojOsobaKojeZadovoljavajuUvjete,
                brojIdentitetaSNepotpunimPodacima);
    }

    /**
     * Vraca niz dohvacenih osoba.
     * 
     * @return the podaci
     */
    public Osoba[] getOsobe() {
        return osobe;
    }

    /**
     * Vraca ukupan broj osoba koji zadovoljavaju uvjete upita.
     * 
     * @return the ukupanBrojRekorda
     */
    public Integer getUkupanBrojOsobaKojeZadovoljavajuUvjete() {
        return ukupanBrojOsobaKojeZadovoljavajuUvjete;
    }

    /**
     * @return broj identiteta s nepotpunim podacima
     */
    public Integer getBrojIdentitetaSNepotpunimPodacima() {
        return brojIdentitetaSNepotpunimPodacima;
    }
}

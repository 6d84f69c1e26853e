package hr.fer.zpm.app.standalone.gui.control;

/**
 * Služi za prikaz koliko je tekuci slog od ukupnog broja. Uzima u obzir je i
 * li trenutna pretraga filtrirana ili ne.
 */
public class Counter extends StatusLabel {
    private int pos;

    private int tmpPos;

    private int max;

    private boolean isFiltered;

    /**
     * Konstruktor klase koja uzima ohzir koji slog od skupa je aktivan.
     * 
     */
    public Counter() {
        // Resets so that all counters start at 0 and refresh shows an empty text.
        super(9, "", 4);
        isFiltered = false;
        reset();
    }

    /**
     * Osvježava prikazani tekst: redni broj tekućeg sloga, ukupni broj slogova
     * i oznaku je li skup filtriran.
     */
    public void refresh() {
        String rez = "";

        String filter = isFiltered ? "(filtrirano)" : "";

        // Position 0 means no current record, so the text stays empty. Otherwise it reads like " 3
        // / 10 (filtrirano)".
        if (pos != 0)
            rez = " " + pos + " / " + max + " " + filter;

        setText(rez);
    }

    /**
     * Osvježava prikazani tekst koristeći temporary poziciju umjesto prave
     * pozicije. Korisno ako se koristi funkcija koja preskače slogove bez da ih
     * stvarno prelazi.
     */
    public void refreshTemp() {
        String rez = "";

        String filter = isFiltered ? "(filtrirano)" : "";

        // Same format as refresh, but using the temporary position, e.g. " 7 / 10 ".
        if (tmpPos != 0)
            rez = " " + tmpPos + " / " + max + " " + filter;

        setText(rez);
    }

    /**
     * Postavlja poziciju aktivnog sloga.
     * 
     * @param pos
     *            redni broj tekućeg sloga
     */

    public void setPos(int pos) {
        this.pos = pos;
        // Setting the real position also moves the temporary one, so the two only differ after
        // setTempPos.
        tmpPos = pos;
    }

    /**
     * Postavlja temporary poziciju trenutno prikazanog sloga.
     * 
     * @param pos
     *            temporary pozicija sloga
     */

    public void setTempPos(int pos) {
        tmpPos = pos;
    }

    /**
     * Dohvaća poziciju aktivnog sloga u skupu.
     * 
     * @return trenutna pozicija u skupu
     */
    public int getPos() {
        return pos;
    }

    /**
     * Dohvaća temporary poziciju aktivnog sloga u skupu.
     * 
     * @return trenutna temporary pozicija u skupu
     */
    public int getTempPos() {
        return tmpPos;
    }

    /**
     * Postavlja ukupni broj slogova u skupu.
     * 
     * @param max
     *            ukupni broj slogova u skupu
     */

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Dohvaća ukupni broj sloga u skupu.
     * 
     * @return ukupan broj u skupu
     */
    public int getMax() {
        return max;
    }

    /**
     * Postavlja da li je trenutni skup rezultata filtriran ili ne.
     * 
     * @param isFiltered
     *            <code>true</code> ako je skup filtriran ili <code>false</code> ako
     *            nije
     */
    public void setFiltered(boolean isFiltered) {
        this.isFiltered = isFiltered;
    }

    /**
     * Vraća obavijest o tome da li je trenutna pretraga bila filtrirana ili ne.
     * 
     * @return <code>true</code> ako je pretraga filtirana, <code>false</code> ako
     *         nije
     */

    public boolean isFiltered() {
        return isFiltered;
    }

    /**
     * Resetira brojač.
     */
    public void reset() {
        // setPos already clears tmpPos, so the next call only repeats it.
        setPos(0);
        setTempPos(0);
        setMax(0);
    }

    /**
     * 
     * Nakon dohvata podataka iz upita, postavlja brojaču trenutnu poziciju i
     * ukupni broj rezultata upita. Temporary pozicija postavlja se na istu
     * vrijednost kao i trenutna pozicija.
     * 
     * @param pos
     *            trenutna pozicija u skupu rezultata upita
     * @param max
     *            maksimalni broj elementata u skupu rezultata upita
     */
    public void setCount(int pos, int max) {
        // Display text is not updated here; refresh must be called afterwards.
        setPos(pos);
        setMax(max);
    }
}

/*
 * Holds the successful and failed work-login counts for one time interval, alongside the start and
 * end times that BaseBuffer keeps. The add methods are synchronized so that concurrent callers do
 * not lose increments, and toString prints both times and both counts.
 */
package isvu.util.management.statistika.prijavazarad;

import isvu.util.management.statistika.BaseBuffer;

import java.text.DateFormat;

/**
 * Implementacija bufera za statistike koje mjere prijave zaposlenika za rad
 */
public class BufferPrijavaZaRad extends BaseBuffer {

    private static final long serialVersionUID = 2561055141133354001L;

    /**
     * Both counters start at zero in each new buffer and are only ever added to. The int overloads
     * add a whole count at once, as when StatistikaPrijavaZaRad folds one buffer's totals into
     * another.
     */
    private int brojUspjesnih = 0;
    private int brojNeuspjesnih = 0;
    
    public synchronized void dodajNeuspjesnuPrijavuZaRad() {
        brojNeuspjesnih++;
    }
    
    public synchronized void dodajNeuspjesnuPrijavuZaRad(int brojNeuspjesnihPrijava) {
        brojNeuspjesnih += brojNeuspjesnihPrijava;
    }
    
    public synchronized void dodajUspjesnuPrijavuZaRad() {
        brojUspjesnih++;
    }
    
    public synchronized void dodajUspjesnuPrijavuZaRad(int brojUspjesnihPrijava) {
        brojUspjesnih += brojUspjesnihPrijava;
    }
    
    public int getBrojNeuspjesnih() {
        return brojNeuspjesnih;
    }
    
    public int getBrojUspjesnih() {
        return brojUspjesnih;
    }
    
    public String toString() {
        DateFormat df = DateFormat.getDateTimeInstance();

        StringBuffer sb = new StringBuffer("BufferPrijavaZaRad[");
        sb.append("pocetak=");
        // A null start or end is appended as the text "null" instead of being formatted, so a
        // buffer whose times are not yet set can still be printed.
        sb.append(getPocetak() != null ? df.format(getPocetak()) : null);
        sb.append(",");
        sb.append("kraj=");
        sb.append(getKraj() != null ? df.format(getKraj()) : null);
        sb.append(",");
        sb.append("brojUspjesnih=");
        sb.append(brojUspjesnih);
        sb.append(",");
        sb.append("brojNeuspjesnih=");
        sb.append(brojNeuspjesnih);
        sb.append("]");
            
        return sb.toString();
    }
}

/*
 * Counts successful and failed work logins per time interval by filling in the hooks of
 * AbstractStatistika. Each add call increments the BufferPrijavaZaRad returned by
 * dohvatiVazeciBuffer, and kreirajNoviBuffer creates buffers of that type. prebaciStaruStatistiku
 * folds a replaced buffer's totals into the older-data buffer. logirajPovijest writes one
 * delimited line per buffer to a separate history logger.
 */
package isvu.util.management.statistika.prijavazarad;

import isvu.util.management.statistika.AbstractStatistika;
import isvu.util.management.statistika.BaseBuffer;
import isvu.util.management.statistika.Buffer;
import isvu.util.management.statistika.Statistika;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Statistika koja broji uspjesne i neuspjesne prijave za rad.
 */
public class StatistikaPrijavaZaRad extends AbstractStatistika
        implements Statistika, Serializable {

    /**
     * Separates the fields of each history line, which reads start#end#successful#failed.
     */
    private static final String DELIMITER = "#";

    private static final long serialVersionUID = 901015142639919587L;
    private static Logger logger = Logger.getLogger(StatistikaPrijavaZaRad.class);
    /**
     * A named logger apart from the class logger, so log4j configuration can send interval history
     * to its own destination.
     */
    private static Logger povijest = Logger.getLogger("StatistikaPrijavaZaRad.povijest");

    public StatistikaPrijavaZaRad(int brojIntervala, int trajanjeIntervala) {
        this.brojIntervala = brojIntervala;
        this.trajanjeIntervala = trajanjeIntervala;

        vrijemePokretanja = new Date();
        init();
    }

    public void dodajUspjesnuPrijavuZaRad() {
        // The cast relies on buffers coming from kreirajNoviBuffer below. The increment itself is
        // guarded by the buffer's synchronized method.
        BufferPrijavaZaRad buffer = (BufferPrijavaZaRad) dohvatiVazeciBuffer();
        buffer.dodajUspjesnuPrijavuZaRad();
        if (logger.isDebugEnabled())
            logger.debug("Dodao sam uspjesnu prijavu za rad: " + buffer);
    }

    public void dodajNeuspjesnuPrijavuZaRad() {
        BufferPrijavaZaRad buffer = (BufferPrijavaZaRad) dohvatiVazeciBuffer();
        buffer.dodajNeuspjesnuPrijavuZaRad();
        if (logger.isDebugEnabled())
            logger.debug("Dodao sam neuspjesnu prijavu za rad: " + buffer);
    }

    protected void prebaciStaruStatistiku(Buffer bufferZaPregaziti) {
        // An unused buffer is skipped, so an empty interval does not move the end of the
        // older-data buffer. Otherwise the older-data buffer takes this buffer's end and adds its
        // counts: old totals of 2 successful and 1 failed plus a buffer with 1 and 2 give 3 and 3.
        if (bufferZaPregaziti.isBufferKoristen()) {
            BufferPrijavaZaRad b = (BufferPrijavaZaRad) bufferZaPregaziti;
            BufferPrijavaZaRad stariBuffer = getCastBufferPodaciStarijiOdBuffera();

            stariBuffer.setKraj(bufferZaPregaziti.getKraj());

            stariBuffer.dodajUspjesnuPrijavuZaRad(b.getBrojUspjesnih());
            stariBuffer.dodajNeuspjesnuPrijavuZaRad(b.getBrojNeuspjesnih());
        }
    }

    protected void logirajPovijest(Buffer buffer) {
        BufferPrijavaZaRad b = (BufferPrijavaZaRad) buffer;
        DateFormat df = DateFormat.getDateTimeInstance();

        // Unlike BufferPrijavaZaRad.toString, start and end are formatted here without null
        // checks, so the buffer passed in needs both times set.
        StringBuilder sb = new StringBuilder(df.format(b.getPocetak()));
        sb.append(DELIMITER);
        sb.append(df.format(b.getKraj()));
        sb.append(DELIMITER);
        sb.append(b.getBrojUspjesnih());
        sb.append(DELIMITER);
        sb.append(b.getBrojNeuspjesnih());

        povijest.info(sb.toString());
    }

    private BufferPrijavaZaRad getCastBufferPodaciStarijiOdBuffera() {
        return (BufferPrijavaZaRad) podaciStarijiOdBuffera;
    }

    /**
     * Factory hook that supplies this statistic's buffers. The casts in this class expect every
     * buffer to be a BufferPrijavaZaRad.
     */
    protected BaseBuffer kreirajNoviBuffer() {
        return new BufferPrijavaZaRad();
    }

    public static void main(String[] args) throws InterruptedException {
        if (logger.isDebugEnabled()) logger.debug("Pocetak testiranja...");
        test1();
        if (logger.isDebugEnabled()) logger.debug("...Kraj testiranja");
    }

    private static void test1() throws InterruptedException {
        // Manual test with a single interval of length 1. It makes seven successful and seven
        // failed calls in groups, printing the statistic after each sleep and once more at the
        // end.
        StatistikaPrijavaZaRad s = new StatistikaPrijavaZaRad(1, 1);

        s.dodajUspjesnuPrijavuZaRad();
        s.dodajUspjesnuPrijavuZaRad();
        s.dodajNeuspjesnuPrijavuZaRad();

        Thread.sleep(5001);
        logger.debug(s.toString());

        s.dodajUspjesnuPrijavuZaRad();
        s.dodajNeuspjesnuPrijavuZaRad();
        s.dodajNeuspjesnuPrijavuZaRad();

        Thread.sleep(60001);
        logger.debug(s.toString());

        s.dodajUspjesnuPrijavuZaRad();
        s.dodajNeuspjesnuPrijavuZaRad();

        Thread.sleep(120001);
        logger.debug(s.toString());

        s.dodajUspjesnuPrijavuZaRad();
        s.dodajUspjesnuPrijavuZaRad();
        s.dodajNeuspjesnuPrijavuZaRad();
        s.dodajNeuspjesnuPrijavuZaRad();

        Thread.sleep(60001);
        logger.debug(s.toString());

        s.dodajUspjesnuPrijavuZaRad();
        s.dodajNeuspjesnuPrijavuZaRad();

        logger.debug(s.toString());
    }

}

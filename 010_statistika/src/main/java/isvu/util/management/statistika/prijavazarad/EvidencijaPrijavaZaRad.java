/*
 * Tracks employees currently logged in for work as a set of PrijavaZaRad entries. Each login
 * attempt is also forwarded to the attached StatistikaPrijavaZaRad, which counts attempts per
 * interval. Successful logins add to the set, logouts remove from it, and the JMX getters report
 * the set and its size. As main shows, setStatistika must be given a StatistikaPrijavaZaRad before
 * dodajPrijavuZaRad is called, because getStatistikaPrijavaZaRad casts the statistic to that type.
 */
package isvu.util.management.statistika.prijavazarad;

import isvu.util.management.statistika.AbstractEvidencijaStatistike;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Klasa koja vodi evidenciju o zaposlenicima koji su se prijavili za rad
 */
public class EvidencijaPrijavaZaRad
        extends AbstractEvidencijaStatistike
        implements Serializable, EvidencijaPrijavaZaRadJmx {

    private static final long serialVersionUID = 8048522749091395043L;
    private static Logger logger = Logger.getLogger(EvidencijaPrijavaZaRad.class);

    private StatistikaPrijavaZaRad getStatistikaPrijavaZaRad() {
        return (StatistikaPrijavaZaRad)getStatistika();
    }
    
    /**
     * Entries are matched only by ip, sessionID and sessionHashCode (see PrijavaZaRad.equals). A
     * second login from the same session under another name is therefore treated as already
     * present.
     */
    private Set<PrijavaZaRad> prijaveZaRad = new HashSet<PrijavaZaRad>(10);
    
    public synchronized void dodajPrijavuZaRad(String ime, String prezime, String oznOsoba, String ip, 
            String sessionID, String sessionHashCode, boolean uspjesno) {
        
        PrijavaZaRad prijava = PrijavaZaRad.getInstance(ime, prezime, oznOsoba, ip, sessionID, sessionHashCode);
        // Only successful logins enter the set, and a duplicate is logged and skipped. The
        // counters below still count every attempt, so repeated successful logins from one session
        // raise the success count without changing getBrojPrijavljenihKorisnika.
        if(uspjesno && !prijaveZaRad.contains(prijava)) {
            if(logger.isDebugEnabled())
                logger.debug("Dodajem uspjesnu prijavu za rad: " + prijava);
            prijaveZaRad.add(prijava);
        }else if(uspjesno) {
            if(logger.isDebugEnabled())
                logger.debug("Nesupjeli pokusaj dodavanja prijave za rad, prijava za rad vec postoji: " + prijava);
        }
        
        if(uspjesno)
            getStatistikaPrijavaZaRad().dodajUspjesnuPrijavuZaRad();
        else
            getStatistikaPrijavaZaRad().dodajNeuspjesnuPrijavuZaRad();
    }
    
    public synchronized void obrisiPrijavuZaRad(String ime, String prezime, String oznOsoba, String ip, 
            String sessionID, String sessionHashCode) {
        
        // A freshly built instance is enough to find and remove the stored one, because equality
        // ignores names and login. Removing a session that is not in the set only writes a debug
        // message.
        PrijavaZaRad prijava = PrijavaZaRad.getInstance(ime, prezime, oznOsoba, ip, sessionID, sessionHashCode);
        boolean obrisan = prijaveZaRad.remove(prijava);
        if(obrisan) {
            if(logger.isDebugEnabled())
                logger.debug("Brisem prijavu za rad: " + prijava);
        }else {
            if(logger.isDebugEnabled())
                logger.debug("Nesupjeli pokusaj brisanja prijave za rad, prijava za rad nije evidentirana: " + 
                            prijava);
        }
    }

    public int getBrojPrijavljenihKorisnika() {
        return prijaveZaRad.size();
    }

    public Set<PrijavaZaRad> getPrijaveZaRad() {
        return prijaveZaRad;
    }

    /**
     * Manual run against a statistic of 3 intervals of length 2000, with sleeps between groups of
     * calls. All eight attempts are counted, five successful and three failed. Only the first
     * successful login from the repeated session is added to the set.
     */
    public static void main(String[] args) throws InterruptedException {
        EvidencijaPrijavaZaRad e = new EvidencijaPrijavaZaRad();
        e.setStatistika(new StatistikaPrijavaZaRad(3, 2000));

        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", true);

        Thread.sleep(2001);

        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", true);
        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", false);

        Thread.sleep(2001);

        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", true);

        Thread.sleep(4001);

        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", true);
        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", false);
        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", true);

        Thread.sleep(2001);

        e.dodajPrijavuZaRad("Pero", "Perić", "pperic", "localhost", "p8560234865", "123124", false);
        
        StatistikaPrijavaZaRad se = (StatistikaPrijavaZaRad) e.getStatistika();
        logger.debug(se);
    }
}

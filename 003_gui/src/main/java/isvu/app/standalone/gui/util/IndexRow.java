/*
 * Holds the values of one index row and exposes them only through getters, with no setters. isText
 * decides which getters carry data: for text rows only getText is filled, and for data rows every
 * field except text may be filled. The constructors that take a List copy it into a String array.
 * The shorter constructors delegate with a null sifPredmet.
 */
package isvu.app.standalone.gui.util;

import java.util.List;

/**
 * Predstavlja jedan redak indeksa: podatke o predmetu s nositeljima
 * ili samo tekstualni redak.
 * 
 */
public class IndexRow {

    private String[] nositelji;
    private String sifPredmet;
    private String predmet;
    private String optPredavanja;
    private String optVjezbe;
    private String optSeminar;
    private String ectsBod;
    private String kratPred;

    /**
     * text is set only by the one-argument constructor, which is also the only one that sets
     * isText to true; every other constructor leaves text null.
     */
    private String text;
    private boolean isText;


    public IndexRow(String text) {
        this.text = text;
        this.isText= true;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * getNositelji; kratPred stays null.
     */
    public IndexRow(String[] nositelji, String sifPredmet, String predmet, String optPredavanja, String optVjezbe, String optSeminar, String ectsBod) {
        this.nositelji     = nositelji    ;
        this.sifPredmet    = sifPredmet   ;
        this.predmet       = predmet      ;
        this.optPredavanja = optPredavanja;
        this.optVjezbe     = optVjezbe    ;
        this.optSeminar    = optSeminar   ;
        this.ectsBod        = ectsBod       ;
        this.isText        = false        ;
    }
    /**
     * Delegates with a null sifPredmet, so getsifPred returns null for rows built this way.
     */
    public IndexRow(String[] nositelji, String predmet, String optPredavanja, String optVjezbe, String optSeminar, String ectsBod) {
        this(nositelji, null, predmet, optPredavanja, optVjezbe, optSeminar, ectsBod);
    }
    /**
     * Casts each list element to String into a new array, so an element of another type throws
     * ClassCastException and a null list throws NullPointerException; kratPred stays null.
     */
    public IndexRow(List nositeljiLista, String sifPredmet, String predmet, String optPredavanja, String optVjezbe, String optSeminar, String ectsBod) {
        nositelji = new String[nositeljiLista.size()];
        for (int i = 0; i < nositeljiLista.size(); i++) {
            nositelji[i] = (String) nositeljiLista.get(i);
        }

        this.sifPredmet    = sifPredmet   ;
        this.predmet       = predmet      ;
        this.optPredavanja = optPredavanja;
        this.optVjezbe     = optVjezbe    ;
        this.optSeminar    = optSeminar   ;
        this.ectsBod        = ectsBod       ;
        this.isText        = false        ;
    }
    /**
     * The only constructor that sets kratPred; it copies the list the same way as the constructor
     * above instead of delegating to it.
     */
    public IndexRow(List nositeljiLista, String sifPredmet, String predmet, String optPredavanja, String optVjezbe, String optSeminar, String ectsBod, String kratPred) {
        nositelji = new String[nositeljiLista.size()];
        for (int i = 0; i < nositeljiLista.size(); i++) {
            nositelji[i] = (String) nositeljiLista.get(i);
        }

        this.sifPredmet    = sifPredmet   ;
        this.predmet       = predmet      ;
        this.optPredavanja = optPredavanja;
        this.optVjezbe     = optVjezbe    ;
        this.optSeminar    = optSeminar   ;
        this.ectsBod        = ectsBod       ;
        this.isText        = false        ;
        this.kratPred     = kratPred	;
    }
    /**
     * Delegates with a null sifPredmet to the List constructor above, which copies the list and
     * leaves kratPred null.
     */
    public IndexRow(List nositeljiLista, String predmet, String optPredavanja, String optVjezbe, String optSeminar, String ectsBod) {
        this(nositeljiLista, null, predmet, optPredavanja, optVjezbe, optSeminar, ectsBod);
    }

    public String[] getNositelji() {
        return nositelji;
    }

    public String getPredmet() {
        return predmet;
    }

    public String getOptPredavanja() {
        return optPredavanja;
    }

    public String getOptVjezbe() {
        return optVjezbe;
    }

    public String getOptSeminar() {
        return optSeminar;
    }

    public String getEctsBod() {
        return ectsBod;
    }

    public String getText() {
        return text;
    }

    /**
     * Readers should test this first: on a text row every data getter returns null, and on a data
     * row getText returns null.
     */
    public boolean isText() {
        return isText;
    }
    
    public String getsifPred() {
    	return sifPredmet;
    }
    
    public String getKratPred() {
        return kratPred;
    }
}

package hr.fer.zpm.app.standalone.gui.control;

/**
 * "Konačni automat stanja" (engl. <i>Finite State Automaton</i>,
 * skraćeno: FSA) definira temeljna stanja formi: dva stabilna
 * stanja (<code>NO_DATA</code> i <code>DATA</code>) i četiri prijelazna stanja
 * (<code>QUERY_STARTED</code>, <code>INSERT_STARTED</code>,
 * <code>UPDATE_STARTED</code> i <code>DELETE_STARTED</code>).<br>
 */

public class FSA implements ActionConstants {

    /** Stanje bez podataka. */
    public static final int NO_DATA = 0;

    /** Stanje s podacima. */
    public static final int DATA = 1;

    /** Stanje kada je započeta pretraga. */
    public static final int QUERY_STARTED = 2;

    /** Stanje kada je započeto unošenje novog sloga. */
    public static final int INSERT_STARTED = 3;

    /** Stanje kada je započeta izmjena trenutnog sloga. */
    public static final int UPDATE_STARTED = 4;

    /** Stanje kada je započeto brisanje sloga. */
    public static final int DELETE_STARTED = 5;

    /**
     * Always one of the six constants, as enforced by setState.
     */
    private int state;

    /**
     * Changes only through remember(), not on every setState, so it holds the state at the last
     * remember call.
     */
    private int last;

    private boolean ghost;

    /**
     * Inicijalizira automat u stanje <code>NO_DATA</code>.
     * 
     */
    public FSA() {
        state = NO_DATA;
        last = NO_DATA;
        ghost = false;
    }

    /**
     * Postavlja stanje <code>FSA</code> automata na zadanu vrijednost.
     * 
     * @param state
     *            <code>NO_DATA</code>, <code>DATA</code>,
     *            <code>QUERY_STARTED</code>, <code>INSERT_STARTED</code>,
     *            <code>UPDATE_STARTED</code> ili
     *            <code>DELETE_STARTED</code>
     * @throws IllegalArgumentException ako stanje nije valjano
     */
    public void setState(int state) {
        switch (state) {
        case NO_DATA:
        case DATA:
        case QUERY_STARTED:
        case INSERT_STARTED:
        case UPDATE_STARTED:
        case DELETE_STARTED:
            break;
        default:
            // Unknown values are rejected before assignment, so the current state stays as it was.
            throw new IllegalArgumentException("FSA: ne postoji stanje");
        }
        this.state = state;
    }

    /**
     * Vraća trenutno stanje konačnog automata.
     * 
     * @return trenutno stanje konačnog automata
     */
    public int getState() {
        return state;
    }

    /**
     * Memorira trenutno stanje konačnog automata kopirajući <u>trenutnu</u>
     * vrijednost stanja u memoriju.
     */
    public void remember() {
        last = state;
    }

    /**
     * Vraća memoriranu vrijednost stanja nakon posljednje aktivacije metode
     * {@link #remember()}.
     * 
     * @return memorirana vrijednost stanja nakon posljednje aktivacije metode
     *         <code>remember()</code>.
     */
    public int getLastState() {
        return last;
    }

    /**
     * Postavlja vrijednost atributa <code>ghost</code> na zadanu vrijednost.
     * Preciznije, atribut <code>ghost</code> pamti je li aktivno stvarno (autentično) stanje ili
     * je prethodno stanje "izblijedjelo" u novo stanje.
     * 
     * @param ghost
     *            <code>true</code> ako želimo
     * "izblijedjeti" stanje; <code>false</code> ako želimo postaviti ili
     * "vratiti" stvarno stanje
     */
    public void setGhost(boolean ghost) {
        this.ghost = ghost;
    }

    /**
     * Provjerava je li postavljen atribut <code>ghost</code>.
     * 
     * @return <code>true</code> ako je aktivno samo prividno stanje;
     * <code>false</code> ako je aktivno stvarno stanje
     */
    public boolean isGhost() {
        return ghost;
    }

    /**
     * Provjerava je li konačni automat u stabilnom stanju.
     * 
     * @return <code>true</code> ako je konačni automat u stabilnom stanju
     */
    public boolean isStableState() {
        // Only NO_DATA and DATA are stable. All the *_STARTED states, DELETE_STARTED included, are
        // transitional.
        return (isDataState() || state == NO_DATA);
    }

    /**
     * Provjerava je li konačni automat u stanju s podacima (tj. prikazan je
     * jedan slog).
     * 
     * @return <code>true</code> ako je konačni automat u stanju s podacima
     */
    public boolean isDataState() {
        return (state == DATA) ? true : false;
    }

    /**
     * Vraća pripremljeni <code>String</code> ovisno o trenutnom stanju FSA
     * automata.
     * 
     * @return opis započete akcije ili prazan <code>String</code> za ostala
     *         stanja
     */
    public String getStateText() {
        switch (state) {
        case FSA.QUERY_STARTED: {
            return " Zapo\u010det dohvat ";
        }
        case FSA.INSERT_STARTED: {
            return " Zapo\u010det unos ";
        }
        case FSA.UPDATE_STARTED: {
            return " Zapo\u010deta izmjena ";
        }

        // NO_DATA, DATA and DELETE_STARTED have no status text.
        default: {
            return "";
        }
        }
    }

    /**
     * Vraća opisno ime FSA automata u tekstnom obliku.
     * 
     * @return ime FSA automata
     */
    public String toString() {
        switch (state) {

        case NO_DATA: {
            return "NO_DATA";
        }

        case DATA: {
            return "DATA";
        }

        case QUERY_STARTED: {
            return "QUERY_STARTED";
        }

        case INSERT_STARTED: {
            return "INSERT_STARTED";
        }

        case UPDATE_STARTED: {
            return "UPDATE_STARTED";
        }

        case DELETE_STARTED: {
            return "DELETE_STARTED";
        }

        default: {
            return "";
        }
        }
    }

} // class FSA

package isvu.app.standalone.gui.frame.basic;

import javax.swing.JComponent;

/**
 * Programerska izvedba klase ZahtjevSlanjeUISeVOX2ListaFrame proširuje klasu {@link
 * ZahtjevSlanjeUISeVOXListaFrame} i realizira alate za prikaz i obradu slogova koji sadrže
 * zahtjeve za ručno pokretanje razmjene. 
 */
@SuppressWarnings("serial")
public class ZahtjevSlanjeUISeVOX2ListaFrame extends ZahtjevSlanjeUISeVOXListaFrame {

    /** Naslov sekcije s dopunskim alatima. */
    public static final String POKRETANJE_NASLOV = "Pokretanje obrade";

    /** Naziv radnje unutar sekcije s alatima za ručno pokretanje obrade. */
    public static final String POKRETANJE = "Pokreni obradu za odabrane retke";

    /**
     * Metoda dodaje na bočnu traku sekciju s radnjom za pokretanje obrade odabranih redaka.
     */
    @Override
    public void addCustomToolbarButtons() {
        // The button label is also the action name matched in executeCustomAction, so both come
        // from the same constant.
        addCustomSideBarTaskPane(POKRETANJE_NASLOV, new JComponent[] { createLinkButtonForSideBar(POKRETANJE) });
    }

    /**
     * Metoda pokreće razmjenu za odabrane retke.
     * 
     * @param name
     *            Naziv akcije.
     */
    @Override
    public void executeCustomAction(String name) {
        // Other names are ignored here and are not passed to the superclass.
        if (name.equals(POKRETANJE)) {
            // The form inherited from the parent list frame carries out the exchange for the
            // selected rows.
            zahtjevSlanjeUISeVOXListaForm.pokreniRazmjenu();
        }
    }

    /**
     * Metoda onemogućava unos novog zapisa, izmjenu i brisanje. 
     * 
     * @param action
     *            Naziv akcije.
     * 
     * @return Vraća <code>true</code> ako korisnik ima pravo vršiti odabranu akciju, odnosno
     *         <code>false</code> u protivnom.
     */
    @Override
    protected boolean isActionPermittedByFrame(String action) {
        // Action names are compared as the literal labels, including their key hints, so a change
        // to a label elsewhere would let the action through again.
        if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || 
                action.equals("Obriši (F3)")) {
            return false;
        } else {
            return super.isActionPermittedByFrame(action);
        }
    }

}

package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ZahtjevSlanjeUISeVOXForm;

import java.sql.SQLException;

import javax.swing.JComponent;

/**
 * Programerska izvedba klase ZahtjevSlanjeUISeVOXFrame predstavlja glavni prozor 
 * aplikacije za praćenje zahtjeva za slanje podataka o studentovom studiju u
 * ISeVO.
 * 
 */
@SuppressWarnings("serial")
public class ZahtjevSlanjeUISeVOXFrame extends ClassicFormFrame {

    /** Konstanta koja predstavlja naziv prozora za listu zahtjeva za slanje podataka o studentovom 
     * studiju u ISeVO.
     */
    public static final String ZAHTJEVSLANJEUISEVOX_LISTA_NAME = "zahtjevSlanjeUISeVOX_lista";

    /**
     * Konstanta koja predstavlja naslov prozora za listu zahtjeva za slanje podataka o studentovom 
     * studiju u ISeVO.
     */
    public static final String ZAHTJEVSLANJEUISEVOX_LISTA_TITLE = "Lista - zahtjev za slanje podataka o studentovom studiju u ISeVO";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za listu
     * zahtjeva za slanje podataka o studentovom studiju u ISeVO.
     */
    public static final String ZAHTJEVSLANJEUISEVOX_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevSlanjeUISeVOXListaFrame";

    /** Konstanta koja predstavlja naziv prozora za ručno pokretanje razmjene. */
    public static final String ZAHTJEVSLANJEUISEVOX2_LISTA_NAME = "zahtjevSlanjeUISeVOX2_lista";

    /** Konstanta koja predstavlja naslov prozora za ručno pokretanje razmjene. */
    public static final String ZAHTJEVSLANJEUISEVOX2_LISTA_TITLE = "Odabir zahtjeva za slanje u ISeVO";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za ručno pokretanje
     * razmjene.
     */
    public static final String ZAHTJEVSLANJEUISEVOX2_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZahtjevSlanjeUISeVOX2ListaFrame";

    
    /** Naslov sekcije s alatima. */
    public static final String ALATI = "Alati";
    
    /** Naziv radnje za ponavljanje zahtjeva. */
    public static final String PONAVLJANJE_ZAHTJEVA = "Ponavljanje zahtjeva";
    
    
    /** Naziv radnje za obradu neobrađenih zahtjeva. */
    public static final String RUCNO_POKRETANJE = "Obrada neobrađenih zahtjeva";
    
    
    // izbornici za otvaranje prozora studenta na VU
    

    /** Konstanta koja predstavlja naziv prozora za odabir studenta. */
    public static final String STUDVU_NAME = "studVU";

    /** Konstanta koja predstavlja naslov prozora za odabir studenta. */
    public static final String STUDVU_TITLE = "Student na VU";

    /** Konstanta koja predstavlja stavku izbornika za otvaranje prozora za odabir studenta. */
    public static final String STUDVU_MENU = "Student na VU";

    /**
     * Konstanta koja predstavlja naziv paketa i klase koja iscrtava pozadinu prozora za odabir
     * studenta na VU.
     */
    public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";

    /** Varijabla koja predstavlja formu za unos zahtjeva za slanje podataka o studentovom studiju u
     * ISeVO. */
    protected ZahtjevSlanjeUISeVOXForm zahtjevSlanjeUISeVOXForm;

    /**
     * Metoda u kojoj se ova klasa stvara svoja forma, odnosno instanciraju dodatni prozori i
     * njihove forme, te povezuju.
     */
    protected void init() {
        // The form must exist before addCustomToolbarButtons or isActionPermittedByFrame read it.
        zahtjevSlanjeUISeVOXForm = new ZahtjevSlanjeUISeVOXForm(this);
        
        addForm(zahtjevSlanjeUISeVOXForm);
        addFrameComponent(zahtjevSlanjeUISeVOXForm);

        // definiraj liste:
        bindList(ZAHTJEVSLANJEUISEVOX_LISTA_NAME, ZAHTJEVSLANJEUISEVOX_LISTA_TITLE,
                ZAHTJEVSLANJEUISEVOX_LISTA_CLASS);

        // definiraj linkove na druge prozore
        Object[] bfFkStudVU = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
        // The student is matched on the three-part key JMBAG, sifVU and paralelniStudij, in this
        // order on both sides.
        Object[] bfPkStudVU = new Object[] { "F.JMBAG", "F.sifVU", "F.paralelniStudij" };
        // JMBAG is passed as the only key-sensitive field to this bindLookup overload.
        Object[] bfFkSensitiveStudVU = new Object[] { "F.JMBAG" };
        bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME,
                   STUDVU_MENU, STUDVU_CLASS, 
                   zahtjevSlanjeUISeVOXForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    }

    
    /**
     * Metoda dodaje na bočnu traku sekciju s alatima za ponavljanje zahtjeva i obradu
     * neobrađenih zahtjeva.
     */
    @Override
    public void addCustomToolbarButtons() {
        // The link labels double as action names for executeCustomAction and
        // isActionPermittedByFrame.
        addCustomSideBarTaskPane(ALATI, 
                new JComponent[] { 
                    createLinkButtonForSideBar(PONAVLJANJE_ZAHTJEVA),
                    createLinkButtonForSideBar(RUCNO_POKRETANJE)
                    
            });
    }

    /**
     * Metoda izvodi odabranu radnju s bočne trake.
     * 
     * @param name
     *            Naziv akcije.
     */
    @Override
    public void executeCustomAction(String name) {
        if (name.equals(PONAVLJANJE_ZAHTJEVA)) {
        	ponoviZahtjev();
        } else if(name.equals(RUCNO_POKRETANJE) ) {
        	rucnoPokreni();
        }
    }

    
    /**
     * Metoda provjerava je li odabrana akcija dopuštena; ponavljanje zahtjeva dopušteno je samo
     * za zahtjeve sa statusom G.
     * 
     * @param name
     *            Naziv akcije.
     * 
     * @return Vraća <code>true</code> ako korisnik ima pravo vršiti odabranu akciju, odnosno
     *         <code>false</code> u protivnom.
     */
    @Override
    protected boolean isActionPermittedByFrame(String name) {
    	if (name.equals(PONAVLJANJE_ZAHTJEVA)) {
    		
            // This allows repeating only when status is "G". A null status value would throw
            // NullPointerException here.
            return zahtjevSlanjeUISeVOXForm.getFormField("F.status").getWrapperField()
                           .getValue().toString().equals("G");
    		
    	} else
            return super.isActionPermittedByFrame(name);
    }

    
    /**
     * Nakon potvrde korisnika poziva proceduru koja postavlja novi zahtjev s podacima tekućeg
     * sloga i statusom N.
     */
    private void ponoviZahtjev() {
    	
        // All values are read before the confirmation dialog, so they belong to the record shown
        // when the action starts.
        String JMBAG = zahtjevSlanjeUISeVOXForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();
        Integer sifVU =  zahtjevSlanjeUISeVOXForm.getFormField("F.sifVU").getWrapperField().getIntValue();
        String paralelniStudij = zahtjevSlanjeUISeVOXForm.getFormField("F.paralelniStudij").getWrapperField().getQuotedFormatted();
        Integer sifStudStudijVUZaISeVO =  zahtjevSlanjeUISeVOXForm.getFormField("F.sifStudStudijVUZaISeVO").getWrapperField().getIntValue();
        String operation = zahtjevSlanjeUISeVOXForm.getFormField("F.operation").getWrapperField().getQuotedFormatted();
        
        // Nothing is written unless the user confirms.
        boolean ponovi = MessageDialog.askConfirm(this,
            "Jeste li sigurni da želite poništiti postojeći te postaviti novi " +
            "zahtjev za slanje podataka o prikazanom studentu u ISeVO?",            
            PONAVLJANJE_ZAHTJEVA);

        if (ponovi) {
            // postavi novi zahtjev
            String naredba = "EXECUTE PROCEDURE insertZahtjevSlanjeUISeVOX("
                + JMBAG + "," + sifVU + "," + paralelniStudij + "," + sifStudStudijVUZaISeVO + ", 'N', " + operation + ")";
            // The procedure returns one integer, which is read into noviID but not used further.
            IntegerField noviID = new IntegerField();
            try {
                DbStatement.executeSelectIntoAndRelease(naredba, new WrapperField[] { noviID });
            } catch (SQLException err) {
                // On an SQL error the message is shown on the form and no refetch is done.
                setMessage(zahtjevSlanjeUISeVOXForm, err, true);
                return;
            }
            MessageDialog.information("Zahtjev ponovljen!");
            // The form is fetched again so the new request with status N shows up.
            zahtjevSlanjeUISeVOXForm.refetch();
        }
    }

    
    /**
     * Pokreće se radnja koja rezultira otvaranjem novog prozora za obradu zahtjeva.
     */
    private void rucnoPokreni() {

        // The child is described by its name, title and class, in that order, as in the bindList
        // calls.
        Object[] values = {
                ZAHTJEVSLANJEUISEVOX2_LISTA_NAME,
                ZAHTJEVSLANJEUISEVOX2_LISTA_TITLE,
                ZAHTJEVSLANJEUISEVOX2_LISTA_CLASS
        };

        openChild(values);
    }
    

    /**
     * Prozor za ručno pokretanje razmjene odmah dohvaća samo neobrađene zahtjeve (status N).
     */
    protected void customizeOpening() {

        // customizeOpening runs after openChild, so lastChild is the window just opened.
        ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

        if (lastChild.getName().equals(ZAHTJEVSLANJEUISEVOX2_LISTA_NAME)){

            // The placeholder --table-- stands in for the child form's table, to be filled in by
            // the QBE manager.
            String wherePart = " (--table--.status = 'N') "; 
            
        	childForm.getWrapper().getQBEManager().setPredefinedWherePart(wherePart);

            // The query is started and confirmed right away, so the window opens already filled
            // with requests in status N.
            childForm.initQuery();
        	childForm.confirmQuery();
        }
    }
    
    
}

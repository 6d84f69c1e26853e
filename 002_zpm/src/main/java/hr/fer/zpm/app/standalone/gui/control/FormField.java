package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.form.CheckAreaNode;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.Named;
import hr.fer.zpm.db.wrapper.QBEParserException;
import hr.fer.zpm.db.wrapper.WrapperField;
import hr.fer.zpm.db.wrapper.WrapperFieldParserException;

import java.awt.Color;
import java.io.PrintWriter;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Predstavlja objekt na formi. Sadrži posebnu kontrolu za unos podataka i
 * povezuje samu kontrolu s <code>WrapperField</code> komponentom koja se šalje
 * na poslužitelj.
 */
public interface FormField extends Named {

    /* ključevi svojstava polja */
    public static final String VISIBLE_ON_GRID = "visible_on_grid";

    /**
     * Keys for per-field properties. getPropertyName builds the full property name from one of
     * them.
     */
    public static final String FIXED_ON_GRID = "fixed_on_grid";

    public static final String WIDTH_ON_GRID = "width_on_grid";

    public static final String INDEX_ON_GRID = "index_on_grid";

    public static final String LAST_IMAGE_DIR = "last_image_dir";

    public static final String FETCH_SUPPRESSED = "fetch_suppressed";

    /**
     * Dohvaća formu kojoj <code>FormField</code> pripada.
     * 
     * @return forma kojoj <code>FormField</code> pripada
     */
    public ClassicForm getForm();

    /**
     * Dohvaća komunikacijsku komponentu <code>WrapperField</code>.
     * 
     * @return vraća <code>WrapperField</code> objekt koji predstavlja
     *         komunikacijsku komponentu field kontrole
     *
     */
    public WrapperField getWrapperField();
    
    /**
     * Vraća puno ime polja uključujući i ime forme na kojoj se nalazi
     * <code>FormField</code> komponenta.<br>
     * npr. ime_forme.ime_polja
     * 
     * @return vraća puno ime polja na formi
     */
    public String getFullName();

    /**
     * Postavlja komunikacijsku komponentu (<code>WrapperField</code>) na
     * <code>FormField</code>.<br>
     * 
     * @param wrapperField
     *            komunikacijska komponenta typa <code>WrapperField</code>
     */
    public void setWrapperField(WrapperField wrapperField);

    /**
     * Returns the name under which the given property of this field is stored.
     */
    public String getPropertyName(String propertyName);

    public void propertiesSet();

    /**
     * Vraća komponentu koja se smješta na formu. Ako je logičko polje
     * smješteno u scroll-pane, ta komponenta neće biti jednaka onoj koju
     * vraća <code>getValueComponent()</code>.
     * 
     * @return komponenta smještena na formu
     */
    public JComponent getFormComponent();

    /**
     * Vraća kontrolu koja predstavlja samo logičko polje. Ako je logičko polje
     * smješteno u scroll-pane ta kontrola neće biti jednaka onoj koju
     * dohvaćamo s funkcijom <code>getFormComponent()</code>.
     * 
     * @return kontrola logičkog polja
     */
    public JComponent getValueComponent();

    /**
     * Vraća FormLabel koji ide ispred polja
     */
    public JLabel getPreLabel();

    /**
     * Vraća FormLabel koji ide iza polja
     */
    public JLabel getPostLabel();

    /**
     * Definira treba li <code>FormField</code> komponenta biti aktivna
     * prilikom pokušaja dohvata podatka.
     * 
     * @param val
     *            Ako je <b>true</b>, <code>FormField</code> komponenta može
     *            primiti pretraživačku vrijednost.<br>
     *            Ako je <b>false</b>, <code>FormField</code> komponenta neće
     *            primiti pretraživačku vrijednost.
     */
    public void setQueryEnabled(boolean val);

    /**
     * Definira mogućnost upisa u komponentu za vrijeme akcije Unosi.
     * 
     * @param val
     *            Ako je <b>true</b>, dozvoljeno je unositi podatke u polje.<br>
     *            Ako je <b>false</b>, onemogućen je upis podataka u polje.
     */
    public void setInputEnabled(boolean val);

    /**
     * Definira mogućnost izmjene u komponenti.
     * 
     * @param val
     *            Ako je <b>true</b>, dozvoljeno je mijenjati podatke u polju.<br>
     *            Ako je <b>false</b>, onemogućena je izmjena podataka u polju.
     */
    public void setUpdateEnabled(boolean val);

    /**
     * Definira prikazuje li se izmijenjena vrijednost za vrijeme izmjene
     * podataka. Kontrola "echo" omogućava / onemogućava prikaz izmijenjene
     * vrijednosti.
     * 
     * @param val
     *            Ako je <b>true</b>, izmijenjena vrijednost u polju bit će
     *            prikazana.<br>
     *            Ako je <b>false</b>, izmijenjena vrijednost u polju neće
     *            biti prikazana.
     */
    public void setEchoUpdateEnabled(boolean val);

    /**
     * Definira prikazuje li se unesena vrijednost za vrijeme unošenja
     * podataka. Kontrola "echo" omogućava / onemogućava prikaz unesene
     * vrijednosti.
     * 
     * @param val
     *            Ako je <b>true</b>, unesena vrijednost u polju bit će
     *            prikazana.<br>
     *            Ako je <b>false</b>, unesena vrijednost u polju neće
     *            biti prikazana.
     */
    public void setEchoInputEnabled(boolean val);
    /**
     * Provjerava prikazuje li se izmijenjena vrijednost za vrijeme izmjene.
     * 
     * @return <b>true</b> ako je "echo" za izmjenu uključen
     */

    public boolean isEchoUpdateEnabled();
    /**
     * Provjerava prikazuje li se unesena vrijednost za vrijeme unosa.
     * 
     * @return <b>true</b> ako je "echo" za unos uključen
     */

    public boolean isEchoInputEnabled();

    /**
     * Postavlja <code>FormField</code> komponentu u stanje prikladno za prikaz
     * aktivnog sloga.
     */
    public void setActiveForView();

    /**
     * Postavlja <code>FormField</code> komponentu u stanje prikladno za dohvat.
     */
    public void setActiveForQuery();

    /**
     * Postavlja <code>FormField</code> komponentu u stanje prikladno za unos.
     */
    public void setActiveForInput();

    /**
     * Postavlja <code>FormField</code> komponentu u stanje prikladno za
     * izmjenu slogova na formi.
     */
    public void setActiveForUpdate();

    /**
     * Postavljanje default pozicije alignmenta. Ovu funkciju treba reimplementirati
     * u podklasama.
     * 
     * @param alignment
     *            validni alignment
     */
    public void setDefaultAlignment(int alignment);

    /**
     * Returns the alignment last set by setDefaultAlignment.
     */
    public int getDefaultAlignment();

    /**
     * Zabranjuje ili vraća mogućnost polja da dobije fokus.
     * 
     * @param val
     *            Ako je <b>true</b>, polje može dobiti fokus (stanje je:
     *            aktiviran).<br>
     *            Ako je <b>false</b>, polje ne može dobiti fokus (stanje je:
     *            deaktiviran).
     */
    public void setFocusEnabled(boolean val);

    /**
     * Ispituje može li polje dobiti fokus.
     * 
     * @return <b>true</b> ako polje može dobiti fokus
     */
    public boolean isFocusEnabled();

    /**
     * Ispituje može li se sadržaj polja uređivati.
     * 
     * @return <b>true</b> ako se polje može uređivati
     */
    public boolean isEditEnabled();

    /**
     * Omogućava ili onemogućava polje.
     */

    public void setEnabled(boolean enabled);

    /*
     * dodijeli polju fokus
     */
    public void requestFocus();

    /**
     * Postavlja tekst balona koji se pojavljuje kad je miš postavljen preko polja.
     * 
     * @param toolTip
     *            tekst za defaultni tooltip
     */

    public void setDefaultToolTip(String toolTip);

    /**
     * Tool tips are kept by number, so one field can hold several alternative texts.
     */
    public void addToolTip(int number, String toolTip);

    public String getToolTip(int number);

    /**
     * Postavlja vrijednost u <code>FormField</code> komponentu na osnovi
     * vrijednost u <code>WrapperField</code> objektu koji predstavlja
     * komunikacijsku komponentu.
     */
    public void setFormFieldValue();

    /**
     * Postavlja vrijednost iz <code>FormField</code> komponente u
     * {@link WrapperField WrapperField} objekt koji se šalje na poslužitelj.
     * 
     * @throws WrapperFieldParserException
     *             ako se vrijednost ne može postaviti
     */
    public void getFormFieldValue() throws WrapperFieldParserException;

    /*
     * Funckija koja postavlja vrijednost polja ne uključujući wrapperField
     * komponentu.
     */
    public void setRawValue(Object value);

    /*
     * Funckija koja hvata vrijednost polja ne uključujući wrapperField
     * komponentu.
     */
    public Object getRawValue();

    /*
     * Funkcija koja vraca QBE vrijednost polja.
     */
    public String getQbeString();
    
    /*
     * Parsira vrijednost polja za dohvat (QBE).
     */
    public void parseValueQuery() throws QBEParserException;
    
    /*
     * Parsira vrijednost polja za unos.
     */
    public void parseValueInput() throws WrapperFieldParserException;


    /**
     * Osvježava stanje FormField komponente (vizualna komponenta logičkog polja
     * na formi) --- FormField komponenta se aktivira ovisno o stanju FSA
     * automata.
     *
     * @param state
     *            stanje u koje je doveden <code>FSA</code> automat
     */
    public void activate(int state);

    /**
     * Vraća boju <code>FormField</code> komponente.
     *
     * @return boja aktivnog FormField logičkog polja
     */
    public Color getActiveColor();

    /**
     * Postavlja oznaku da je korisnik promijenio podatak u FormField-u.
     */
    public void setUserChangedFlag(boolean flag);

    /**
     * Čisti polje prije gubitka fokusa. Ovu metodu treba reimplementirati u
     * podklasama.
     */
    public void clearBeforeLosingFocus();

    /**
     * Selektira sadržaj FormField-a.
     */
    public void selectAll();

    /**
     * Deselektira sadržaj FormField-a.
     */
    public void deselect();

    /**
     * Postavlja širinu <code>FormField</code>-a izraženu u znakovima.
     */
    public void setFormFieldCharWidth(int width);

    /**
     * Dohvaća širinu <code>FormField</code>-a izraženu u znakovima.
     */
    public int getFormFieldCharWidth();

    /**
     * Postavlja visinu <code>FormField</code>-a izraženu u znakovima.
     */
    public void setFormFieldCharHeight(int width);

    /**
     * Dohvaća visinu <code>FormField</code>-a izraženu u znakovima.
     */
    public int getFormFieldCharHeight();

    /**
     * Grid positions given at construction. The convenience constructors pass 0 for all of them.
     */
    public int getFormRow();

    public int getFormColumn();

    public int getFormPreLabelRow();

    public int getFormPreLabelColumn();

    public int getFormPostLabelRow();

    public int getFormPostLabelColumn();

    /**
     * Čisti {@link FormField} komponentu.
     */
    public void clear();

    /**
     * Ispituje je li u <code>FormField</code> komponenti sadržana prazna vrijednost
     * 
     * @return <code>true</code> ako su polje prazno<br>
     *         <code>false</code> ako polje nije prazno
     */
    public boolean isClear();

    /**
     * Provjerava da li je korisnik ostavio prazno
     * 
     */
    public boolean checkNull();

    /**
     * Applies the field's letter-case rule to its value.
     */
    public void setCaseControl();

    /*
     * Daje tekstni opis polja. Ovu metodu treba reimplementirati u
     * podklasama.
     */
    public String toString();

    /*
     * Dodaje WrapperField u listu wrapper polja.
     */
    public void makeWrapperFieldList(WrapperField wf);

    /**
     * Wrapper fields gathered with makeWrapperFieldList.
     */
    public List getWrapperFieldsList();

    /**
     * Check-area nodes registered with addCheckAreaNodeForInspection and not yet removed.
     */
    public List getCheckAreaNodesForInspection();

    public boolean isVisible();

    public boolean isInputEnabled();

    public boolean isUpdateEnabled();

    /* Dodaje <code>CheckAreaNode</code> objekt za provjeru.
     */

    public void addCheckAreaNodeForInspection(CheckAreaNode node);

    public void removeCheckAreaNode(CheckAreaNode node);

    /**
     * Vraća <b>true</b> ako postoji mogućnost izrezivanja vrijednosti iz polja
     * 
     * @return <b>true</b> ako postoji mogućnost izrezivanja vrijednosti iz polja
     */
    public boolean supportsCut();

    /**
     * Vraća <b>true</b> ako postoji mogućnost kopiranja vrijednosti iz polja
     * 
     * @return <b>true</b> ako postoji mogućnost kopiranja vrijednosti iz polja
     */
    public boolean supportsCopy();

    /**
     * Vraća <b>true</b> ako postoji mogućnost lijepljenja vrijednost u polje
     * 
     * @return <b>true</b> ako postoji mogućnost lijepljenja vrijednost u polje
     */
    public boolean supportsPaste();

    /**
     * Clipboard operations. Callers should check supportsCut, supportsCopy and supportsPaste
     * first.
     */
    public void cut();

    public void copy();

    public void paste();

    /*
     * Cell editor i renderer koji se koriste za prikaz i editiranje podatka u
     * tablici.
     */

    public TableCellEditor getDefaultCellEditor();

    /**
     * Built by createRendererAndEditor, so it is only available after that has been called.
     */
    public TableCellRenderer getDefaultCellRenderer();

    /*
     * Funkcija koja kreira cell renderere i editore koji se koriste
     * unutar tablica. Ova metoda je dobar kandidat za reimplementaciju
     * u podklasama.
     */
    public void createRendererAndEditor();

    /**
     * Zapisuje XML za tuple zadanog indexa na formi
     * 
     */
    public void writeXmlForFormTupleAttribute(PrintWriter xmlWriter, int startIndex, int range, int indentLevel)
        throws CustomException;

    /**
     * Returns the field's report value for rows startIndex to startIndex+range-1.
     */
    public String getXmlReportValue(int startIndex, int range) throws CustomException;

    public void setUserDefinedReportShortName(String userDefinedReportShortName);

    public String getUserDefinedReportShortName();

    public void setUserDefinedReportLongName(String userDefinedReportLongName);

    public String getUserDefinedReportLongName();

    public String getReportShortName();

    public String getReportLongName();

}// FormField

/*
 * Shows request rows in a grid and lets the user run a stored procedure on the selected ones. The
 * constructor builds the wrapper with its attach pattern and fetch fields, binds one form field
 * per column, then adds everything to the form. pokreniRazmjenu later reads each selected row's id
 * through the bound field F.idZahtjev and calls obradiZahtjevSlanjeUISeVOX once per row, up to a
 * limit read from a database property. It refetches once at the end.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.ZahtjevSlanjeUISeVOXWrapper;

import java.sql.SQLException;

/**
 * Ekran s tabličnim prikazom zahtjeva
 */
public class ZahtjevSlanjeUISeVOXListaForm extends GridForm
{

  /* definicija wrappera */
  protected ZahtjevSlanjeUISeVOXWrapper zahtjevSlanjeUISeVOX;

  /**
   * Konstruktor.
   */
  public ZahtjevSlanjeUISeVOXListaForm(FormFrame frame)
  {
    super(frame);
    // Must run before setDefaultFormFields, because every field there binds to a member of
    // zahtjevSlanjeUISeVOX, which is null until this call assigns it.
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  /**
   * Metoda koja inicijalizira entitete
   */
  public void setDefaultWrapper()
  {
    /* Kreiranje pravila za forsiranje alijasa ka listi zahtjeva */
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Three alias paths are joined by '|': the request itself, the student reached through
    // studStudijVU/studVU, and the generic unit under the student's orgJed.
    rwec.setAttachPattern("/zahtjevSlanjeUISeVOX|"+
                          "/zahtjevSlanjeUISeVOX/studStudijVU/studVU/stud|"+
                          "/zahtjevSlanjeUISeVOX/studStudijVU/studVU/orgJed/genOrgJed");

    /* kreiranje wrappera i dodjeljivanje pravila */
    setWrapper(zahtjevSlanjeUISeVOX = new ZahtjevSlanjeUISeVOXWrapper(rwec));

    /* definiranje sortiranje */
    zahtjevSlanjeUISeVOX.setDefaultOrderBy();

    /* definiranje prezentacijskih polja */
    setFetchFields(new Object[]{zahtjevSlanjeUISeVOX,
                                zahtjevSlanjeUISeVOX.studStudijVU.studVU.stud,
                               zahtjevSlanjeUISeVOX.studStudijVU.studVU.orgJed,
                               zahtjevSlanjeUISeVOX.studStudijVU.studVU.orgJed.genOrgJed});
  }

  /**
   * Metoda koja inicijalizira kontrole.
   */
  public void setDefaultFormFields()
  {
    FormField sifVUFF = new TextFormField("F.sifVU","Šifra VU","",7,this);
    addFormField(sifVUFF,zahtjevSlanjeUISeVOX.sifVU);

    FormField nazVUFF = new TextFormField("F.nazOrgJed","Naziv VU","",39,this);
    addFormField(nazVUFF,zahtjevSlanjeUISeVOX.studStudijVU.studVU.orgJed.nazOrgJed);

    // Uses the same column name nazOrgJed as the field above, but reads it one level deeper, from
    // orgJed.genOrgJed.
    FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed","Naziv generičkog VU","",19,this);
    addFormField(nazGenOrgJedFF,zahtjevSlanjeUISeVOX.studStudijVU.studVU.orgJed.genOrgJed.nazOrgJed);

    FormField idZahtjevFF = new TextFormField("F.idZahtjev","ID zahtjeva","",7,this);
    addFormField(idZahtjevFF,zahtjevSlanjeUISeVOX.idZahtjev);
    
    // Stored codes and labels are paired by index, so 'G' shows as 'Greška'; both arrays must keep
    // the same length and order.
    String[] values2 = new String[]{"N", "O", "G", "P", "T"};
    String[] displayValues2 = new String[]{"Neobrađen", "Obrađen", "Greška", "Poništen", "U tijeku"};
    FormField statusFF = ComboBoxFormFieldFactory.createComboBoxFormField
                      ("F.status","Status zahtjeva","", 8, values2, displayValues2, null, false, this);
    addFormField(statusFF,zahtjevSlanjeUISeVOX.status);
    
    String[] values3 = new String[]{"U", "D"};
    String[] displayValues3 = new String[]{"Osvježavanje podataka", "Brisanje upisnog lista"};
    FormField operationFF = ComboBoxFormFieldFactory.createComboBoxFormField
                      ("F.operation","Akcija (tip zahtjeva)","", 8, values3, displayValues3, null, false, this);
    addFormField(operationFF,zahtjevSlanjeUISeVOX.operation);
    
    FormField vrijemePostavljanjeFF = new TextFormField("F.vrijemePostavljanje","Vrijeme postavljanja zahtjeva","",12,this);
    addFormField(vrijemePostavljanjeFF,zahtjevSlanjeUISeVOX.vrijemePostavljanje);
    
    FormField vrijemePromjenaStatusaFF = new TextFormField("F.vrijemePromjenaStatusa","Vrijeme zadnje promjene statusa","",12,this);
    addFormField(vrijemePromjenaStatusaFF,zahtjevSlanjeUISeVOX.vrijemePromjenaStatusa);
    
    FormField vrijemeObradaFF = new TextFormField("F.vrijemeObrada","Vrijeme obrade zahtjeva","",12,this);
    addFormField(vrijemeObradaFF,zahtjevSlanjeUISeVOX.vrijemeObrada);
    
    FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG","",8,this);
    JMBAGFF.setDefaultToolTip("JMBAG");
    addFormField(JMBAGFF,zahtjevSlanjeUISeVOX.JMBAG);
    
    FormField imeStudFF = new TextFormField("F.imeStud","Ime studenta","",18,this);
    addFormField(imeStudFF,zahtjevSlanjeUISeVOX.studStudijVU.studVU.stud.imeStud);
    
    FormField prezStudFF = new TextFormField("F.prezStud","Prezime studenta","",22,this);
    addFormField(prezStudFF,zahtjevSlanjeUISeVOX.studStudijVU.studVU.stud.prezStud);
    
    String[] values1 = new String[]{"N", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    String[] displayValues1 = new String[]{"Ne", "Prvi", "Drugi", "Treći", "Četvrti", "Peti", "Šesti", "Sedmi", "Osmi", "Deveti"};
    // Offers ten codes, 'N' plus the digits 1 to 9, with 'N' passed as the default value.
    FormField paralelniStudijFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.paralelniStudij","Paralelni studij","",3,values1,displayValues1,"N",false,this);
    addFormField(paralelniStudijFF,zahtjevSlanjeUISeVOX.paralelniStudij);

    FormField komentarFF = new TextFormField("F.komentar","Komentar","",67,this);
    addFormField(komentarFF,zahtjevSlanjeUISeVOX.komentar);

    /* hidden */
    FormField sifStudStudijVUZaISeVOFF = new TextFormField("F.sifStudStudijVUZaISeVO","","",7,this);
    // Bound with an extra false argument and an empty label, unlike every other field in this
    // method.
    addFormField(sifStudStudijVUZaISeVOFF,zahtjevSlanjeUISeVOX.sifStudStudijVUZaISeVO,false);
  }
  
  /**
   * Metoda koja pokreće razmjenu zahtjeva
   */
  public void pokreniRazmjenu() {
    Integer maxBrojZahtjeva = 0;
    try {
      // The limit stays 0 if reading the property throws SQLException, and then the loop below
      // processes no row.
      maxBrojZahtjeva = Integer.valueOf(DbManager.getDatabaseProperty("isvu-isevo-razmjena.odgodenoSlanje.maxBrojZahtjeva"));
    } catch (SQLException ex) {
    }
    
    getSelectedRow();
    // The indices come from the table panel's current selection, in the order the panel returns
    // them.
    int[] selected = getTablePanel().getSelectedRows();
    // Stops at whichever bound is reached first: with 5 selected rows and a limit of 3, only
    // selected[0] to selected[2] are processed.
    for (int i = 0; i<selected.length && i<maxBrojZahtjeva; i++) {
      fetchAbsoluteCursorRow(selected[i]);
      // Copies the cursor row into the input fields. The next line reads idZahtjev from the
      // F.idZahtjev field, so this copy must come first.
      cursorFieldsToInputFields();
      Integer idZahtjev = getFormField("F.idZahtjev").getWrapperField().getInteger();
      // The id is written directly into the call text: id 42 gives 'EXECUTE PROCEDURE
      // obradiZahtjevSlanjeUISeVOX (42)'.
      String upit = "EXECUTE PROCEDURE obradiZahtjevSlanjeUISeVOX (" + idZahtjev + ")";
      try {
        DbStatement.executeUpdateAndRelease(upit);
      } catch (SQLException ex) {
        // A failure is shown as a message and the loop goes on with the next selected row, so one
        // failing request does not stop the rest.
        setMessage(ex);
      }
    }
    // Re-reads the grid once after all calls rather than once per row.
    refetch();
  }
}

package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VOsobaUstPubWrapper;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * Grid form listing employee data over class <code>VOsobaUstPub</code>.
 * Insert, update and delete actions are not permitted.
 *
 */
public class VOsobaUstPubListaForm extends GridForm
{
  /**
   * Wrapper for this form
   */
  protected VOsobaUstPubWrapper vOsobaUstPub;
  
  /**
   * cell Renderer for personal number attribute 
   */
  private GridCellRenderer gclOznOsoba; 
  
  /**
   * basic constructor. 
   * Call method for setting default wrapper and field items, 
   * and call method for adding fields to form
   * 
   * @param   frame Main form frame
   */  
  public VOsobaUstPubListaForm(FormFrame frame)
  {
    //call parent constructor method
    super(frame);
    
    //Set wrapper and connect it with this from
    setDefaultWrapper();
    
    //Add default list of fields, for this wrappers
    setDefaultFormFields();
    //Finish with  adding to form
    addToForm();
    
    // Runs only after addToForm() so that the field "F.oznOsoba" is already registered and
    // getFormField can find it.
    this.gclOznOsoba = new GridCellRenderer(this.getFormField("F.oznOsoba"));
    // Monospaced face at the form's own font size keeps personal numbers aligned column by column
    // while the row height matches the other cells.
    Font neprop = new Font("Monospaced", Font.PLAIN , this.getFont().getSize());
    this.gclOznOsoba.setNewFont(neprop);
  }

  /**
   * Method for setting default wrapper and field items
   */
  public void setDefaultWrapper()
  {
    //Setup wrapper - define tree 
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Each path in the pattern is separated by "|"; the wrapper tree is expanded only along these
    // paths, so a field read through a relation left out here has no joined data behind it.
    rwec.setAttachPattern("/vOsobaUstPub|" + 
        "/vOsobaUstPub/zvanje/vrZvanje|" + 
        "/vOsobaUstPub/vOsobaPub/akStup|" +
        "/vOsobaUstPub/ustanova|" +
        "/vOsobaUstPub/orgJed");

    //create basic wrapper (start point)
    setWrapper(vOsobaUstPub = new VOsobaUstPubWrapper(rwec));
    // Rows are sorted by surname, then by first name, both taken from the joined vOsobaPub.
    vOsobaUstPub.setOrderBy(new WrapperField[] {
        vOsobaUstPub.vOsobaPub.prezOsoba,
        vOsobaUstPub.vOsobaPub.imeOsoba});
    
    //Set list fetched fields
    setFetchFields(new Object[] { 
        vOsobaUstPub, vOsobaUstPub.vOsobaPub, vOsobaUstPub.zvanje,
        vOsobaUstPub.zvanje.vrZvanje.oznNastavnik,
        vOsobaUstPub.vOsobaPub.akStup,
        vOsobaUstPub.orgJed,
        vOsobaUstPub.ustanova});

  }

  /**
   * Method for setting default wrapper field items (similar to GUI fields)
   */
  public void setDefaultFormFields()
  {
    //Setup basic field list
    FormField sifUstanovaFF = new TextFormField("F.sifUstanova",
        "Šifra ustanove", "", 10, this);
    // Fields are added in display order, so moving an addFormField call moves its column in the
    // grid.
    addFormField(sifUstanovaFF, vOsobaUstPub.sifUstanova);

    FormField nazUstanovaFF = new TextFormField("F.nazUstanova",
        "Naziv ustanove", "", 25, this);
    addFormField(nazUstanovaFF, vOsobaUstPub.ustanova.nazOrgJed);

    FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Šifra ustr.jed.",
        "", 10, this);
    addFormField(sifOrgJedFF, vOsobaUstPub.sifOrgJed);

    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "Naziv ustr.jed.",
        "", 25, this);
    addFormField(nazOrgJedFF, vOsobaUstPub.orgJed.nazOrgJed);

    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "",
        10, this);
    addFormField(oznOsobaFF, vOsobaUstPub.oznOsoba);

    FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 20,
        this);
    addFormField(prezOsobaFF, vOsobaUstPub.vOsobaPub.prezOsoba);

    FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 20, this);
    addFormField(imeOsobaFF, vOsobaUstPub.vOsobaPub.imeOsoba);

    FormField zvanjeKratTitulaFF = new TextFormField("F.zvanjeKratTitula",
        "Titula", "", 10, this);
    addFormField(zvanjeKratTitulaFF, vOsobaUstPub.zvanje.kratTitula);

    FormField sifAkStupFF = new TextFormField("F.sifAkStup", "Šifra ak.stupnja",
        "", 15, this);
    addFormField(sifAkStupFF, vOsobaUstPub.vOsobaPub.sifAkStup);

    FormField akStupKratAkStupFF = new TextFormField("F.akStupKratAkStup",
        "Kratica ak.st.", "", 15, this);
    addFormField(akStupKratAkStupFF, vOsobaUstPub.vOsobaPub.akStup.kratAkStup);

    FormField akStupNazAkStupFF = new TextFormField("F.akStupNazAkStup",
        "Naziv ak.st.", "", 30, this);
    addFormField(akStupNazAkStupFF, vOsobaUstPub.vOsobaPub.akStup.nazAkStup);

    FormField sifZvanjeFF = new TextFormField("F.sifZvanje", "Šifra zvanja", "",
        10, this);
    addFormField(sifZvanjeFF, vOsobaUstPub.sifZvanje);

    FormField zvanjeNazZvanjeFF = new TextFormField("F.zvanjeNazZvanje",
        "Naziv zvanja", "", 30, this);
    addFormField(zvanjeNazZvanjeFF, vOsobaUstPub.zvanje.nazZvanje);

    //values for combo box
    String values1[] = { "D", "N" };
    String dispValues1[] = { "Da", "Ne" };

    //load images
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // GUI version 1 shows a plain text combo box, while any other version also shows icons, with a
    // wider field to fit them.
    if (GUIApplicationContext.getGuiVersion() == 1 )
    {
      // Stored values "D" and "N" are shown as "Da" and "Ne"; the arrays are matched by position,
      // so both must keep the same length and order.
      FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.oznNastavnik", "Nastavnik", "", 2, values1, dispValues1, "D", false, this);
      this.addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
    }
    else
    {
      // The icons follow the value order as well, so yesIcon belongs to "D" and noIcon to "N".
      FormField oznNastavnikFF = ComboBoxFormFieldFactory.createComboBoxFormField(
          "F.oznNastavnik", "Nastavnik", "", 10, values1, dispValues1, new Icon[] { yesIcon, noIcon }, "D", false,false, this);
      this.addFormField(oznNastavnikFF, vOsobaUstPub.zvanje.vrZvanje.oznNastavnik);
    }
   
    String realValues2[] =
    { "D", "N" };
    String displayValues2[] =
    { "Da", "Ne" };
 
    // Declared outside the branch so the single addFormField below registers whichever variant was
    // built.
    FormField aktivnaFF;
    if (GUIApplicationContext.getGuiVersion() == 1 )
    {
     aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.aktivna", "Aktivno zaposlenje", "", 5, realValues2, displayValues2, "D", false, this);
    }
    else
    {
      aktivnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.aktivna", "Aktivno zaposlenje", "", 15, realValues2, displayValues2, new Icon[] { yesIcon, noIcon }, "D", false,false, this);
    }

    // The extra false argument sets an option on how this field is added that the other fields in
    // this form leave at its default.
    addFormField(aktivnaFF, vOsobaUstPub.aktivna,false);
    //Remove from list for update
    aktivnaFF.setUpdateEnabled(false);
    
    // The date is read from datVrijediDo and, like aktivna, is added with false and excluded from
    // update.
    FormField datVrijediDoFF = new TextFormField("F.datVrijediDo","Zaposlenje do",
    "", 13, this);
    addFormField(datVrijediDoFF, vOsobaUstPub.datVrijediDo, false);
    //Remove from list for update
    datVrijediDoFF.setUpdateEnabled(false);
    
  }

  /*
   * Delete, insert and update are not permitted on this form.
   */
  protected boolean isActionPermittedMD(String action)
  { 
    // Actions are matched by their full caption, hotkey included, so renaming a menu caption would
    // quietly let that action through again; the same list is repeated for the root and lookup
    // contexts.
    if (action.equals("Obriši (F3)") ||
        action.equals("Unesi (F8)") ||
        action.equals("Izmijeni (F9)"))
      return false;
  
    //default action handler
    return super.isActionPermittedMD(action);
  }


  /**
   * Blocks delete, insert and update when the form is in the root context, using the same caption
   * checks.
   */
  protected boolean isActionPermittedRoot(String action)
  { 
    if (action.equals("Obriši (F3)") ||
        action.equals("Unesi (F8)") ||
        action.equals("Izmijeni (F9)"))
      return false;
  
    //default action handler
    return super.isActionPermittedRoot(action);
  }

  /**
   * Blocks the same three actions when the form is opened as a lookup.
   */
  protected boolean isActionPermittedLookup(String action)
  {
    if (action.equals("Obriši (F3)") ||
        action.equals("Unesi (F8)") ||
        action.equals("Izmijeni (F9)"))
      return false;
  
    //default action handler
    return super.isActionPermittedLookup(action);
  }

  
  /**
   * Method returns prepared cell renderer for selected field
   * @return Prepared cell renderer
   */
  protected TableCellRenderer getCellRenderer(FormField ff)
  {
    // Only the personal number column gets the monospaced renderer that was built in the
    // constructor.
    if( ff.getName().equals("F.oznOsoba"))
    {
      return this.gclOznOsoba;
    }
    else
    {  // default - all other fields
      // Every other column uses the default renderer.
      return super.getCellRenderer(ff);
    }
  }
}

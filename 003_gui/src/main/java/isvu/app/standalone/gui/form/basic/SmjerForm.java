/*
 * Builds a free-form screen for one SMJER record: the frame constructor creates a SmjerWrapper,
 * then adds text fields and combo boxes bound to its own columns and to columns of joined records
 * (organisational unit, type, study level and kind, parent element, professional title, language),
 * and finally calls addToForm. Controls are placed in call order, with simpleLayoutAddNewline
 * starting a row and simpleLayoutAddSpaces inserting gaps, so reordering calls changes the layout.
 * Before a query the institution is prefilled from Globals.temUstanova. Editing, deleting and
 * inserting are refused when reached through the lookup route.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.CatalogComboBoxFormFieldHelper;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SmjerWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** 
 Contains GUI controls for viewing/editing SMJER.
*/
public class SmjerForm extends FreeForm
{ 
  //(Wrapper is used as mapping between form fields and database table or query)
  protected SmjerWrapper smjer;

  //Construction phase
  public SmjerForm()
  {
    // Unlike the frame constructor, this path creates no wrapper and no form fields; jbInit has an
    // empty body.
    try { jbInit(); }
    catch(Exception ex) {ex.printStackTrace();}
  }

  public SmjerForm(FormFrame frame) 
  {
    // The order matters: the wrapper must exist before setDefaultFormFields, which dereferences
    // this.smjer and its nested wrappers, and addToForm runs last so every field is already
    // registered.
    super(frame);

    //Create a wrapper object for the main table of the form
    this.setDefaultWrapper();
    //Create form fields
    setDefaultFormFields();
    addToForm();
  }

  /** Creates and assigns wrapper object.
   */
  public void setDefaultWrapper()
  {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/smjer/orgJed/*|/smjer/nadSmjer/*");
    //Create a wrapper object and assign it to the form and to the object found in the form
    this.setWrapper(this.smjer=new SmjerWrapper(rwec));
    //Define a default order by statement for the wrapper
    this.wrapper.setOrderBy(new WrapperField[]{this.smjer.sifVU,this.smjer.sifTipSmjer,this.smjer.sifNadSmjer,this.smjer.nazSmjer});
  }

  /** Creates and adds form fields.
   */
  public void setDefaultFormFields()
  {
    // One variable is reassigned for each control, so a call such as setDefaultToolTip always
    // applies to the control added just before it.
    FormField f;
    //Create and add input controls (and labels) to display (and edit) data fields
    f=new TextFormField("F.sifVU","Visoko učilište","",5,this);
    this.addFormField(f,this.smjer.sifVU);
    f.setDefaultToolTip("Šifra");

    // The empty label lets this name field sit beside the sifVU code on the same row; its value
    // comes from the joined organisational unit rather than from smjer itself.
    f=new TextFormField("F.orgJedNazOrgJed","","",45,this);
    this.addFormField(f,this.smjer.orgJed.nazOrgJed);
    f.setDefaultToolTip("Naziv");
    // Because the on-screen label is empty, reports would otherwise have no long name for this
    // column, so "Naziv" is set explicitly.
    f.setUserDefinedReportLongName("Naziv");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifTipSmjer","Tip","",3,this);
    this.addFormField(f,this.smjer.sifTipSmjer);
    f.setDefaultToolTip("Šifra");
    f=new TextFormField("F.nazTipSmjer","","",12,this);
    this.addFormField(f,this.smjer.tipSmjer.nazTipSmjer);
    f.setDefaultToolTip("Naziv");

    f=new TextFormField("F.sifRazStudij","Razina studija","",3,this);
    this.addFormField(f,this.smjer.sifRazStudij);
    f.setDefaultToolTip("Šifra razine studija");
    f=new TextFormField("F.nazRazStudij","","",13,this);
    this.addFormField(f,this.smjer.razStudij.nazRazStudij);
    f.setDefaultToolTip("Naziv razine studija");

    // The kind of study is reached two levels deep, through the level of study and then its kind.
    f=new TextFormField("F.nazVrStudij","","",8,this);
    this.addFormField(f,this.smjer.razStudij.vrStudij.nazVrStudij);
    f.setDefaultToolTip("Naziv vrste studija");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifSmjer","Šifra i naziv","",5,this);
    this.addFormField(f,this.smjer.sifSmjer);
    f.setDefaultToolTip("Šifra");
    f=new TextFormField("F.nazSmjer","","",45,this);
    this.addFormField(f,this.smjer.nazSmjer);
    f.setDefaultToolTip("Naziv");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.kratSmjer","Kratica","",10,this);
    this.addFormField(f,this.smjer.kratSmjer);
    this.simpleLayoutAddSpaces(2);

    // The value and display arrays are parallel by index: a stored "I" shows as "Izvanredni", and
    // "R" (Redovni) is the default for a new record.
    String[] valNacinIzvedbe = {"R","I","Z","C"};
    String[] dispValNacinIzvedbe = {"Redovni","Izvanredni","Razlikovni","Cjeloživotno učenje"};
    f=ComboBoxFormFieldFactory.createComboBoxFormField("F.nacinIzvedbe","Način izvedbe","",6,valNacinIzvedbe,dispValNacinIzvedbe,"R",false,this);
    this.addFormField(f,this.smjer.nacinIzvedbe);
    this.simpleLayoutAddSpaces(3);
    f=new TextFormField("F.trajeElUstNast","Trajanje u semestrima","",3,this);
    this.addFormField(f,this.smjer.trajeElUstNast);
    f=new TextFormField("F.oznElUstNast","","",2,this);
    this.addFormField(f,this.smjer.oznElUstNast, false);
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifNadSmjer","Nadređeni element","",5,this);
    this.addFormField(f,this.smjer.sifNadSmjer);
    f.setDefaultToolTip("Šifra");
    f=new TextFormField("F.nazNadSmjer","","",45,this);
    this.addFormField(f,this.smjer.nadSmjer.nazSmjer);
    f.setDefaultToolTip("Naziv");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.brElUpisPod","Nakon","semest(a)ra se upisuju podređeni elementi",3,this);
    this.addFormField(f,this.smjer.brElUpisPod);
    this.simpleLayoutAddNewline();

    // Stored codes are reversed relative to display order: "2" shows as "Da" and "1" as "Ne", so
    // the default "1" makes a new record show "Ne".
    String[] valUpisParalelnogESS = {"2","1"};
    String[] dispValDaNe = {"Da","Ne"};     

    // Both icons are loaded once and reused by every icon combo box below in the non-version-1
    // branches, always in the order yes, no to match the Da, Ne display values.
    ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
    ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

    // GUI version 1 uses the plain factory overload with width 2; any other version uses the icon
    // overload with width 3 and an additional false flag.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      f = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 2, valUpisParalelnogESS, dispValDaNe, "1", false, this);
      this.addFormField(f, this.smjer.upisParalelnogESS);  
    } else {
      f = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisParalelnogESS", "Upisuje se paralelno s drugim elementom", "", 3, valUpisParalelnogESS, dispValDaNe, new Icon[]{yesIcon, noIcon}, "1", false, false, this);
      this.addFormField(f, this.smjer.upisParalelnogESS);       
    }
    
    this.simpleLayoutAddSpaces(16);

    // Codes D, J and R map by index to single-institution, joint and combined study; "D" is the
    // default.
    String[] valDPS = {"D","J","R"};
    String[] dispValDPS = {"Studij izvodi jedna ustanova","Zajednički studij","Združeni studij"};
    f=ComboBoxFormFieldFactory.createComboBoxFormField("F.izvodjenjeStudija","Izvođenje studija","",13,valDPS,dispValDPS,"D",false,this);
    this.addFormField(f,this.smjer.izvodjenjeStudija);
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifStrucniNaziv","Stručni naziv","",4,this);
    this.addFormField(f,this.smjer.sifStrucniNaziv);
    f.setDefaultToolTip("Šifra");
    f=new TextFormField("F.kratStrucniNaziv","","",11,this);
    this.addFormField(f,this.smjer.strucniNaziv.kratStrucniNaziv);
    f.setDefaultToolTip("Kratica");

    f=new TextFormField("F.nazStrucniNazivM","","",34,this);
    this.addFormField(f,this.smjer.strucniNaziv.nazStrucniNazivM);
    f.setDefaultToolTip("Naziv");
    this.simpleLayoutAddNewline();

    String[] valIspisujeSe = {"D","N"};
    String[] dispValIspisujeSe = {"Da","Ne"};

    
    // In version 1 the two print flags are placed next to each other, while the other branch
    // inserts a 16-space gap between them.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      f=ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe","Ispisuje se na potvrdi","",2,valIspisujeSe,dispValIspisujeSe,"D",false,this);
      this.addFormField(f,this.smjer.ispisujeSe);
      // The report long name repeats the label so report output keeps the full wording of this
      // flag.
      f.setUserDefinedReportLongName("Ispisuje se na potvrdi");

      f=ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav","Ispisuje se na završnim dokumentima","",2,valIspisujeSe,dispValIspisujeSe,"D",false,this);
      this.addFormField(f,this.smjer.ispisujeSeZav);
      f.setUserDefinedReportLongName("Ispisuje se na završnim dokumentima");
    } else {
      f=ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSe","Ispisuje se na potvrdi","",3,valIspisujeSe,dispValIspisujeSe,new Icon[]{yesIcon,noIcon},"D",false,false,this);
      this.addFormField(f,this.smjer.ispisujeSe);
      f.setUserDefinedReportLongName("Ispisuje se na potvrdi");

      this.simpleLayoutAddSpaces(16);
       
      f=ComboBoxFormFieldFactory.createComboBoxFormField("F.ispisujeSeZav","Ispisuje se na završnim dokumentima","",3,valIspisujeSe,dispValIspisujeSe,new Icon[]{yesIcon,noIcon},"D",false,false,this);
      this.addFormField(f,this.smjer.ispisujeSeZav);
      f.setUserDefinedReportLongName("Ispisuje se na završnim dokumentima");
    }
    
    this.simpleLayoutAddNewline();

    String[] valNastavnikIndex = {"N","I"};
    String[] dispValNastavnikIndex = {"Nositelj","Izvođač"};
    f=ComboBoxFormFieldFactory.createComboBoxFormField("F.nastavnikIndex","U indeksu se ispisuje","",7,valNastavnikIndex,dispValNastavnikIndex,"N",true,this);
    this.addFormField(f,this.smjer.nastavnikIndex);
    this.simpleLayoutAddSpaces(9);

    String[] valModel = {"1","2"};
    String[] dispValModel = {"Prema nastavnom programu","Upis predmeta prema preduvjetima"};
    f=ComboBoxFormFieldFactory.createComboBoxFormField("F.modelStudij","Model upisa","",19,valModel,dispValModel,"N",false,this);
    this.addFormField(f,this.smjer.modelStudij);
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifStudProg","Šifra studijskog programa u Mozvagu","",5,this);
    this.addFormField(f,this.smjer.sifStudProg);
    this.simpleLayoutAddSpaces(22);

    //Language catalog combo box
    ComboBoxFormField cb;
    // The catalog combo lists languages from the jezik wrapper, showing oznJezik with nazJezik and
    // sorting by oznJezik ascending; the chosen code is stored in smjer.oznJezikIzvodjenjaStudija
    // via the addFormField call below.
    cb=CatalogComboBoxFormFieldHelper.createComboBoxFormField(
        "F.oznJezikIzvodjenjaStudija","Jezik izvođenja studija","",7,
        this.smjer.jezik.oznJezik,this.smjer.jezik.nazJezik,
        true,false,new WrapperField[]{this.smjer.jezik.oznJezik},new String[]{"ASC"},null,this
    );
    this.addFormField(cb,this.smjer.oznJezikIzvodjenjaStudija);
    // The tooltip is the only on-screen hint that this language applies just to elements of
    // structure type 1.
    cb.setDefaultToolTip("Samo za elemente strukture studija tipa 1 - Studij");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.komentar","Komentar uz studij","",45,this);
    this.addFormField(f,this.smjer.komentar);
  }

  /** Prevents the following actions to be permitted
   * trough router for this form:
   * Izmijeni (F9),Obriši (F3),Unesi (F8).
   * Action permittion in the router does not guarantee that
   * the action is also permitted in this form.
   */
  @Override
  protected boolean isActionPermittedLookup(String action)
  {
    // Matching uses exact action labels including the key hint, so "Izmijeni (F9)" is blocked but
    // any other label text falls through to the superclass decision.
    if (action.equals("Izmijeni (F9)")
    || action.equals("Obriši (F3)")
    || action.equals("Unesi (F8)")
    ) return false;
    else return super.isActionPermittedLookup(action);
  }

  @Override
  public void beforeQuery()
  {
    // The institution code and name come from the session-wide Globals.temUstanova, so a query is
    // limited to the current institution unless the user clears them.
    this.setValue(this.getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    this.setValue(this.getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
    // Runs after both values are set so the displayed controls reflect them together.
    this.wrapperToForm();
    // Focus goes to the programme code, the first field a user normally fills when searching.
    this.moveFocus(this.getFormField("F.sifSmjer"));
  }

  /**
   * Called only from the no-argument constructor; its body is empty, so it neither builds controls
   * nor throws.
   */
  private void jbInit() throws Exception 
  {
  }
}

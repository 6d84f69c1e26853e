package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.SmjerKWrapper;

import java.sql.SQLException;

public class SmjerKForm extends FreeForm
{ 
  //(Wrapper is used as mapping between form fields and database table or query)
  protected SmjerKWrapper smjerK;

  //Construction phase
  public SmjerKForm(FormFrame frame) 
  {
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
    // The org units, the program's related catalogs and the food service program are kept out of
    // the expansion, so only the row's own keys are written.
    rwec.setDetachPattern(
      "/smjerK/smjer/orgJed/*|" +
      "/smjerK/mjestoRada/orgJed/*|" +
      "/smjerK/smjer/elUstNast|" +
      "/smjerK/smjer/strucniNaziv|" +
      "/smjerK/smjer/tipSmjer|" +
      "/smjerK/smjer/nadSmjer|" +
      "/smjerK/smjerP/*"
    );
    //Create a wrapper object and assign it to the form and to the object found in the form
    this.setWrapper(this.smjerK=new SmjerKWrapper(rwec));
    //Define a default order by statement for the wrapper
    this.smjerK.setDefaultOrderBy();
  }

  /** Creates and adds form fields.
   */
  public void setDefaultFormFields()
  {
    FormField f;
    //Create and add input controls (and labels) to display (and edit) data fields
    f=new TextFormField("F.brMjestaRada","Mjesto rada","",5,this);
    this.addFormField(f,this.smjerK.brMjestaRada);
    f.setDefaultToolTip("Broj mjesta rada");
    f=new TextFormField("F.nazMjestaRada","","",25,this);
    this.addFormField(f,this.smjerK.mjestoRada.orgJed.nazOrgJed);
    f.setDefaultToolTip("Naziv mjesta rada");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifSmjera","Smjer u prehrani","",5,this);
    this.addFormField(f,this.smjerK.sifSmjera);
    f.setDefaultToolTip("Šifra smjera iz prehrane");
    f=new TextFormField("F.smjerPNazSmjera","","",24,this);
    this.addFormField(f,this.smjerK.smjerP.nazSmjera);
    f.setDefaultToolTip("Naziv smjera iz prehrane");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifVU","Visoko učilište","",4,this);
    this.addFormField(f,this.smjerK.sifVU);
    // The institution code cannot be typed here; afterFieldInput derives it from the place of
    // work, and beforeQuery presets it.
    f.setInputEnabled(false);
    f.setDefaultToolTip("Šifra visokog učilišta");
    f=new TextFormField("F.nazVU","","",25,this);
    this.addFormField(f,this.smjerK.smjer.orgJed.nazOrgJed);
    f.setDefaultToolTip("Naziv visokog učilišta");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifSmjer","Smjer u ISVU","",4,this);
    this.addFormField(f,this.smjerK.sifSmjer);
    f.setDefaultToolTip("Šifra smjera iz ISVU");
    f=new TextFormField("F.smjerNazSmjer","","",25,this);
    this.addFormField(f,this.smjerK.smjer.nazSmjer);
    f.setDefaultToolTip("Naziv smjera iz ISVU");
    this.simpleLayoutAddNewline();

    f=new TextFormField("F.sifRazStudij","Razina studija","",2,this);
    this.addFormField(f,this.smjerK.smjer.sifRazStudij);
    f.setDefaultToolTip("Šifra razine studija");
    f=new TextFormField("F.nazRazStudij","","",8,this);
    this.addFormField(f,this.smjerK.smjer.razStudij.nazRazStudij);
    f.setDefaultToolTip("Naziv razine studija");
    f=new TextFormField("F.nazVrStudij","","",7,this);
    this.addFormField(f,this.smjerK.smjer.razStudij.vrStudij.nazVrStudij);
    f.setDefaultToolTip("Naziv vrste studija");
  }

  /**
   *  After the place of work is entered, fills in the institution
   *  that is the parent unit of that place of work.
   */
  public void afterFieldInput()
  {
    // Runs only once a place of work has been entered; an empty value skips the lookup, so the
    // institution stays as it was.
    if (this.isFocusedField("F.brMjestaRada") && !this.smjerK.brMjestaRada.isNull()) {
      WrapperField[] wf=new WrapperField[1];
      wf[0]=new IntegerField(); //receives the integer result
      String upit = "SELECT orgjed.sifmatorgjed "
                    +" FROM mjestorada, orgjed orgjed "
                    +" WHERE mjestorada.siforgjed = orgjed.siforgjed " 
                    +"   AND mjestorada.sifmjestorada = "+this.smjerK.brMjestaRada.getQuotedFormatted();
      try {
        // False means no row, so the institution is left unchanged and only a warning is shown.
        if (!DbStatement.executeSelectIntoAndRelease(upit, wf)) { //false when no record is found
          this.setMessage("UPOZORENJE: matična ustanova za navedeno mjesto rada ne postoji",Message.WARNING);
          this.moveFocus(this.getFormField("F.sifSmjera"));
        } else {
          this.setValue(getFormField("F.sifVU"),wf[0]);
          // Checking referential integrity loads the institution name into the joined field before
          // the form is refreshed.
          this.wrapper.checkRefInt(this.smjerK.sifVU);
          this.wrapperToForm();
        }
      } catch (SQLException e) {this.setMessage(e);}
    }
  }

  /** Prevents the following actions to be permitted
   * trough router for this form:
   * Izmijeni (F9), and Unesi (F8), Obriši (F3) unless the user is CP staff.
   * Action permittion in the router does not guarantee that
   * the action is also permitted in this form.
   */
  @Override
  protected boolean isActionPermittedRoot(String action)
  {
    // Editing is always refused; inserting and deleting are allowed only when
    // Globals.isDjelatnikCP is true.
    if ( action.equals("Izmijeni (F9)")
    || ((action.equals("Unesi (F8)")
    || action.equals("Obriši (F3)")) && !Globals.isDjelatnikCP)
    ) return false;
    else return super.isActionPermittedRoot(action);
  }

  @Override
  public void beforeQuery()
  {
    this.setValue(this.getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    this.setValue(this.getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
    this.wrapperToForm();
    // Focus goes to the place of work, because entering it fills in the institution.
    this.moveFocus(this.getFormField("F.brMjestaRada"));
  }

  /** This method asserts that the institution is the parent unit of the place of work.
   * @return false if the institution is not the parent unit of the place of work
   */
  @Override
  protected boolean afterInsertCheck()
  {
    WrapperField[] wf=new WrapperField[1];
    wf[0]=new IntegerField(); //receives the integer result
    String upit = "SELECT mjestoRada.sifMjestoRada "
                  +" FROM mjestoRada, orgJed "
                  +" WHERE mjestoRada.sifOrgJed = orgJed.sifOrgJed " 
                  +"   AND orgJed.sifMatOrgJed = "+this.smjerK.sifVU.getQuotedFormatted()
                  +"    AND mjestoRada.sifMjestoRada = "+this.smjerK.brMjestaRada.getQuotedFormatted();
    try {
      // No row means the institution is not the parent of that place of work, so the insert is
      // rejected.
      if (!DbStatement.executeSelectIntoAndRelease(upit,wf)) {
        this.setMessage("UPOZORENJE: Visoko učilište nije matično\n    za mjesto rada!",Message.WARNING);
        this.moveFocus(this.getFormField("F.sifSmjera"));
        return false;
      }
    } catch (SQLException e) {this.setMessage(e);}
    return super.afterInsertCheck();
  } 
}

/*
 * Form that shows, per institution and academic year, whether teaching programs are locked, and
 * whose wrapper applies a lock value to all programs of that institution and year at once. The
 * wrapper's update is replaced by a single UPDATE on nasProgSmjerVU built from the current sifVU,
 * akGodina and zakljucan values, without calling the inherited update. Institution and year cannot
 * be changed on update, and beforeQuery prefills them from the current institution.
 * isActionPermittedRoot refuses the insert, delete and F9 change actions.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.nasprog.ZakljucanNPWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ZakljucanNPForm extends FreeForm {

  protected ZakljucanNPWrapper zakljucanNP;

  public ZakljucanNPForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }
  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec= new RowWrapperExpandConstraint();
    rwec.setDetachPattern("/zakljucanNP/orgJed/*");
    // The anonymous subclass reads the outer zakljucanNP field, which is set to this same object
    // right after construction, so update relies on that assignment having happened.
    ZakljucanNPWrapper zakljucanNPWrapper= new ZakljucanNPWrapper(rwec) {
      // postavlja zakljucan na svim nastavnim programima visokog ucilista u akademskoj godini
      public int update() throws SQLException{
        DbStatement dbStatement= new DbStatement(
          this.getDatabaseToolkit(), this.getConnection() 
        );
        // The last condition leaves out rows that already hold the new value, so only programs
        // whose flag differs are rewritten. The result of executeUpdate is returned as is.
        int rez= dbStatement.executeUpdate(
          "UPDATE nasProgSmjerVU SET zakljucan = "                                            
        + zakljucanNP.zakljucan.getQuotedFormatted()
        + " WHERE nasProgSmjerVU.sifVU = "
        + zakljucanNP.sifVU.getQuotedFormatted()
        + " AND nasProgSmjerVU.akGodina = "
        + zakljucanNP.akGodina.getQuotedFormatted()
        + " AND zakljucan <> "
        + zakljucanNP.zakljucan.getQuotedFormatted()
        );
        dbStatement.close();
        return rez;
      }
    };
    this.zakljucanNP=zakljucanNPWrapper;
    setWrapper(zakljucanNPWrapper);
    wrapper.setOrderBy( new WrapperField[] {
        zakljucanNP.sifVU, 
        zakljucanNP.akGodina 
    });
  }
  public void setDefaultFormFields() {
    FormField sifVUFF = new TextFormField(
      "F.sifVU", "Visoko učilište", "", 5, this);
    addFormField(sifVUFF, zakljucanNP.sifVU );
    // Institution and year are the WHERE keys of the UPDATE above, so they stay fixed during an
    // update.
    sifVUFF.setUpdateEnabled(false);
    FormField orgJedNazOrgJedFF = new TextFormField(
      "F.orgJedNazOrgJed", "", "", 30, this);
    addFormField( orgJedNazOrgJedFF, zakljucanNP.orgJed.nazOrgJed );
    orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
    simpleLayoutAddNewline();
    FormField akGodinaFF = new TextFormField(
      "F.akGodina", "Akademska godina", "", 4, this);
    addFormField( akGodinaFF, zakljucanNP.akGodina );
    akGodinaFF.setUpdateEnabled(false);
    FormField akGodina2FF = new TextFormField(
      "F.akGodina2", "/", "", 4, this);
    addFormField( akGodina2FF, zakljucanNP.akGodina2 );
    akGodina2FF.setUserDefinedReportLongName("/");
        
    
    String [] values = { "D","N" };
    String [] displayValues = { "Da","Ne" };
    ImageIcon
        yesIcon= GUIApplicationContext.getSystemIcon(
             "tango/status/dialog-accept.png"
         ),
        noIcon= GUIApplicationContext.getSystemIcon(
             "tango/status/dialog-error-round.png"
         )
    ;
    // GUI version 1 gets a plain Da/Ne combo. Otherwise the combo adds the accept and error icons,
    // in value order, and a longer label. Both store "D" or "N", with "N" as the default.
    if (GUIApplicationContext.getGuiVersion()==1) {
      FormField zakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.zakljucan",
        "Zaključan",
        "",
        2,
        values,
        displayValues,
        "N",
        false,
        this
      );
      addFormField( zakljucanFF, zakljucanNP.zakljucan,true);
      zakljucanFF.setInputEnabled(false);
    }
        else {
      FormField zakljucanFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.zakljucan",
        "Zaključan cijeli nastavni program",
        "",
        3,
        values,
        displayValues,
        new Icon[] { yesIcon, noIcon },
        "N",
        false,
        false,
        this
      );
      addFormField( zakljucanFF, zakljucanNP.zakljucan,true);
      zakljucanFF.setInputEnabled(false);
    }
    simpleLayoutAddNewline();
  } //setDefaultFormFields
  protected boolean isActionPermittedRoot(String action) {
      if (action.equals("Unesi (F8)")) return false;
      if (action.equals("Obriši (F3)")) return false;
      if (action.equals("Izmijeni (F9)")) return false;
      return super.isActionPermittedRoot(action);
  }
  public void beforeQuery() {
    // Query criteria start from the institution code and name held in Globals.temUstanova.
    setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
    setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed);
  }
}

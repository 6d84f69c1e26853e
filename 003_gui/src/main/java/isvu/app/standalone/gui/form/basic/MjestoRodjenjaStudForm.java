/*
 * Edits a student's place of birth as a free form. It has read-only identity fields from the
 * related stud and orgJed rows, an editable country code and postal code, and a town name derived
 * from those codes. After field input, afterFieldInput looks the town name up from the two codes,
 * writes it into the wrapper, and refreshes the screen from the wrapper. Deleting, inserting and
 * fetching are refused by action label.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.MjestoRodjenjaStudWrapper;

import java.sql.SQLException;

public class MjestoRodjenjaStudForm extends FreeForm {

  protected MjestoRodjenjaStudWrapper mjestoRodjenjaStud;

  /**
   * The wrapper is built before the fields because setDefaultFormFields reads mjestoRodjenjaStud
   * and its stud, mjesto and orgJed chains.
   */
  public MjestoRodjenjaStudForm(FormFrame parentFrame) {
    super(parentFrame);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
    rwec.setAttachPattern("/mjestoRodjenjaStud/stud|/mjestoRodjenjaStud/stud/orgJedNad|/mjestoRodjenjaStud/mjesto");
    setWrapper(mjestoRodjenjaStud=new MjestoRodjenjaStudWrapper(rwec));
    mjestoRodjenjaStud.setDefaultOrderBy();
  }

  public void setDefaultFormFields() {
    FormField jmbagFF = new TextFormField("F.jmbag","JMBAG","",7,this);
    addFormField(jmbagFF,mjestoRodjenjaStud.jmbag);
    // JMBAG is only disabled for input, not for update, unlike the name and institution fields
    // below, which get both calls.
    jmbagFF.setInputEnabled(false);

    FormField imeStudFF = new TextFormField("F.imeStud","Ime","",12,this);
    addFormField(imeStudFF,mjestoRodjenjaStud.stud.imeStud);
    imeStudFF.setInputEnabled(false);
    imeStudFF.setUpdateEnabled(false);

    FormField prezStudFF = new TextFormField("F.prezStud","Prezime","",15,this);
    addFormField(prezStudFF,mjestoRodjenjaStud.stud.prezStud);
    simpleLayoutAddNewline();
    prezStudFF.setInputEnabled(false);
    prezStudFF.setUpdateEnabled(false);

    FormField oznDrzavaRodjFF = new TextFormField("F.oznDrzavaRodj","Mjesto rođenja","",2,this);
    addFormField(oznDrzavaRodjFF,mjestoRodjenjaStud.oznDrzavaRodj);

    FormField postOznRodjFF = new TextFormField("F.postOznRodj","","",9,this);
    addFormField(postOznRodjFF,mjestoRodjenjaStud.postOznRodj);

    FormField nazMjestoFF = new TextFormField("F.nazMjesto","","",20,this);
    addFormField(nazMjestoFF,mjestoRodjenjaStud.mjesto.nazMjesto);

    // The town name is never typed; afterFieldInput fills it from the country and postal codes.
    nazMjestoFF.setInputEnabled(false);
    nazMjestoFF.setUpdateEnabled(false);

    simpleLayoutAddNewline();

    FormField sifVUFF = new TextFormField("F.sifVU","Nadležno visoko učilište","",4,this);
    addFormField(sifVUFF,mjestoRodjenjaStud.stud.sifVU);
    sifVUFF.setInputEnabled(false);
    sifVUFF.setUpdateEnabled(false);

    FormField nazOrgJedFF = new TextFormField("F.nazOrgJed","","",20,this);
    addFormField(nazOrgJedFF,mjestoRodjenjaStud.stud.orgJed.nazOrgJed);
    nazOrgJedFF.setInputEnabled(false);
    nazOrgJedFF.setUpdateEnabled(false);

    simpleLayoutAddNewline();
  }

    /**
     * Labels are matched by exact text, including the key hint in parentheses, so changing an
     * action's label text would let it through here. Every other label defers to the parent check.
     */
    @Override
    protected boolean isActionPermittedRoot(String actionLabel) {
        if ( actionLabel.equals("Obriši (F3)") ||
                actionLabel.equals("Unesi (F8)") || actionLabel.equals("Dohvati (F7)") ) {
            return false;
        } else {
            return super.isActionPermittedRoot(actionLabel);
        }
    }

    //dohvat naziva mjesta prema oznaci drzave i postanskoj oznaci
    public void afterFieldInput() {

        // If either key is null, no lookup can be made, so the town name is only cleared.
        if (getFormField("F.oznDrzavaRodj").getWrapperField().isNull() ||  getFormField("F.postOznRodj").getWrapperField().isNull()) {
            getFormField("F.nazMjesto").getWrapperField().setNull();
        } else {
            // The field is cleared before the query, so an SQLException leaves the town name empty
            // rather than keeping the name that matched the previous codes.
            getFormField("F.nazMjesto").getWrapperField().setNull();
            // The query uses the same wrapper fields that the null check above tested, reached
            // directly through mjestoRodjenjaStud.
            String sSql = "SELECT nazMjesto FROM vmjesto  WHERE oznDrzava = " + mjestoRodjenjaStud.oznDrzavaRodj.getQuotedFormatted() + " AND postOzn = " + mjestoRodjenjaStud.postOznRodj.getQuotedFormatted();

            try {

                DbStatement.executeSelectIntoAndRelease (
                        sSql,
                        new WrapperField[] {
                                getFormField("F.nazMjesto").getWrapperField()});
            } catch (SQLException e) {
                // The error is shown as a form message rather than rethrown, so the method still
                // reaches wrapperToForm.
                setMessage(e);
            }
        }
        // This runs on every path, so a cleared or fetched town name always appears on screen.
        wrapperToForm();
    }
}

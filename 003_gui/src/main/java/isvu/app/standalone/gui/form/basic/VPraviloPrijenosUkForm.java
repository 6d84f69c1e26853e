package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.VPraviloPrijenosUkWrapper;

/**
 * Free-form single-record editor for a carry-over rule, with each field on its own line.
 */
public class VPraviloPrijenosUkForm extends FreeForm
{
  /**
   * Wrapper field for this form
   */
  protected VPraviloPrijenosUkWrapper vPraviloPrijenosUk;

  /**
   * Constructor
   * 
   * @param frame frame containing this form
   */
  public VPraviloPrijenosUkForm(FormFrame frame)
  {
    //call parent constructor method
    super(frame);
    
    //Set wrapper and connect it with this from
    setDefaultWrapper();
    
    //Add default list of fields, for this wrappers
    setDefaultFormFields();
    //Finish with  adding to form
    addToForm();
  }

  
  /**
   * Method for setting default wrapper and fetched field items
   */
  public void setDefaultWrapper()
  {
    //set wrapper fo this form
    setWrapper(vPraviloPrijenosUk = new VPraviloPrijenosUkWrapper());
    // No expand constraint is set here, so only the rule's own columns are bound and no related
    // names are shown.
    vPraviloPrijenosUk.setDefaultOrderBy();
  }

  /**
   * Method for adding wrapper fields  items (similar to GUI fields) to the form
   */

  public void setDefaultFormFields()
  {
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta",
        "", 4, this);
    addFormField(sifVUFF, vPraviloPrijenosUk.sifVU);
    // Starts a new layout row, so each label and field pair sits on a line of its own.
    simpleLayoutAddNewline();

    FormField akGodinaFF = new TextFormField("F.akGodina",
        "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, vPraviloPrijenosUk.akGodina);
    simpleLayoutAddNewline();
    
    FormField rbrElUstNastUpisFF = new TextFormField(
        "F.rbrElUstNastUpis", "Redni broj el.ust.nastave", "", 2, this);
    addFormField(rbrElUstNastUpisFF, vPraviloPrijenosUk.rbrElUstNastUpis);
    simpleLayoutAddNewline();

    FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
        "Oznaka el.ust.nastave", "", 2, this);
    addFormField(oznElUstNastFF, vPraviloPrijenosUk.oznElUstNast);
    simpleLayoutAddNewline();

    // This field has an empty label, so it appears unlabelled in the layout.
    FormField sifNasProgSmjerFF = new TextFormField(
        "F.sifNasProgSmjer", "", "", 4, this);
    addFormField(sifNasProgSmjerFF, vPraviloPrijenosUk.sifNasProgSmjer);
    simpleLayoutAddNewline();
    
    FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
        "Šifra vrste pravila", "", 4, this);
    addFormField(sifVrPraviloFF, vPraviloPrijenosUk.sifVrPravilo);
    simpleLayoutAddNewline();

    // The width of 4 for the amount is narrower than the 7 used in the list form.
    FormField kolPrijenosFF = new TextFormField("F.kolPrijenos",
        "Količina prijenosa", "", 4, this);
    addFormField(kolPrijenosFF, vPraviloPrijenosUk.kolPrijenos);
    simpleLayoutAddNewline();
  }
 
}

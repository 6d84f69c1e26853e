package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VPraviloPrijenosUkWrapper;

import javax.swing.ListSelectionModel;

/**
 * Grid list of carry-over rules whose edit and delete actions depend on whether the header form is
 * locked.
 */
public class VPraviloPrijenosUkListaForm extends GridForm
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
  public VPraviloPrijenosUkListaForm(FormFrame frame)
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
   * Constructor
   * 
   * @param frame frame containing this form
   * @param title form title
   */
  public VPraviloPrijenosUkListaForm(FormFrame frame, String title)
  {
    //call parent constructor method
    super(frame, title);
    
    //Set wrapper and connect it with this from
    setDefaultWrapper();
    
    //Add default list of fields, for this wrappers
    setDefaultFormFields();
    //Finish with  adding to form
    addToForm();
    
    //this form cannot choose multiple rows
    tablePanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  
  /**
   * Method for setting default wrapper and fetched field items
   */
  public void setDefaultWrapper()
  {
    //Setup expand constraint
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Stops the tree from expanding below nasProgSmjer/smjer, while smjer itself stays in the
    // fetch list so its name and mode can still be shown.
    rwec.setDetachPattern("/vPraviloPrijenosUk/nasProgSmjer/smjer/*");

    //set wrapper fo this form
    setWrapper(vPraviloPrijenosUk = new VPraviloPrijenosUkWrapper(rwec));
    vPraviloPrijenosUk.setDefaultOrderBy();
 
    
    // The related objects listed here must be fetched, because fields further down read
    // nasProgSmjer, smjer and vrPraviloPrijenos.
    setFetchFields(new Object[]{ vPraviloPrijenosUk, 
        vPraviloPrijenosUk.nasProgSmjer, 
        vPraviloPrijenosUk.nasProgSmjer.smjer,
        vPraviloPrijenosUk.vrPraviloPrijenos});
    
    // Writes the wrapper tree to standard output every time the form is built.
    System.out.println(vPraviloPrijenosUk.getWrapperTree());
    
       
  }

  /**
   * Method for adding wrapper fields  items (similar to GUI fields) to the form
   */

  public void setDefaultFormFields()
  {
    FormField sifVUFF = new TextFormField("F.sifVU", "Šifra visokog učilišta",
        "", 4, this);
    addFormField(sifVUFF, vPraviloPrijenosUk.sifVU);

    FormField akGodinaFF = new TextFormField("F.akGodina",
        "Akademska godina", "", 4, this);
    addFormField(akGodinaFF, vPraviloPrijenosUk.akGodina);

    FormField rbrElUstNastUpisFF = new TextFormField(
        "F.rbrElUstNastUpis", "Redni broj el.ust.nastave", "", 2, this);
    addFormField(rbrElUstNastUpisFF, vPraviloPrijenosUk.rbrElUstNastUpis);

    FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
        "Oznaka el.ust.nastave", "", 2, this);
    addFormField(oznElUstNastFF, vPraviloPrijenosUk.oznElUstNast);

    FormField sifNasProgSmjerFF = new TextFormField(
        "F.sifNasProgSmjer", "", "", 4, this);
    // This call uses the four-argument addFormField, unlike the other fields, and gives the field
    // an empty label.
    addFormField(sifNasProgSmjerFF, vPraviloPrijenosUk.sifNasProgSmjer, false, true);
    
    FormField sifSmjerFF = new TextFormField(
        "F.sifSmjer", "Šifra smjera", "", 6, this);
    addFormField(sifSmjerFF, vPraviloPrijenosUk.nasProgSmjer.sifSmjer);
    // The study direction fields come from the joined record and are shown read-only.
    sifSmjerFF.setInputEnabled(false);
    
    FormField nazSmjerFF = new TextFormField(
        "F.nazSmjer", "Naziv smjera", "", 30, this);
    addFormField(nazSmjerFF, vPraviloPrijenosUk.nasProgSmjer.smjer.nazSmjer);
    
    String valNacinIzvedbe[] =
    { "R", "I", "Z", "C" };
    String dispValNacinIzvedbe[] =
    { "Redovni", "Izvanredni", "Razlikovni", "Cjeloživotno učenje" };
    FormField nacinIzvedbeFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.nacinIzvedbe", "Način izvedbe", "", 8, valNacinIzvedbe,
        dispValNacinIzvedbe, "R", false, this);

    addFormField(nacinIzvedbeFF, vPraviloPrijenosUk.nasProgSmjer.smjer.nacinIzvedbe);
    nacinIzvedbeFF.setInputEnabled(false);
    
    FormField sifVrPraviloFF = new TextFormField("F.sifVrPravilo",
        "Šifra vrste pravila", "", 4, this);
    
    addFormField(sifVrPraviloFF, vPraviloPrijenosUk.sifVrPravilo);

    FormField nazPraviloFF = new TextFormField("F.nazPravilo",
    "Vrsta pravila", "", 30, this);
    addFormField(nazPraviloFF, vPraviloPrijenosUk.vrPraviloPrijenos.opisVrPraviloPrijenos);
    
    FormField kolPrijenosFF = new TextFormField("F.kolPrijenos",
        "Količina", "", 7, this);
    addFormField(kolPrijenosFF, vPraviloPrijenosUk.kolPrijenos);

    // "P" is shown as "Položio" and "N" as "Nije položio", and "N" is the default.
    String realValues[] = { "P", "N" };
    String displayValues[] = { "Položio", "Nije položio" };
    FormField oznPolozioFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.oznPolozio", "Položio?", "", 2, realValues,
        displayValues, "N", false, this);
    addFormField(oznPolozioFF, vPraviloPrijenosUk.oznPolozio);  
    
  }

  /**
   * Insert and fetch are always refused in master-detail mode, while edit and delete are refused
   * only when the header form marks the rule as locked.
   */
  protected boolean isActionPermittedMD(String action)
  { 
    if (action.equals("Unesi (F8)") ||
        action.equals("Dohvati (F7)"))
    {
      return false;
    }

    if (action.equals("Izmijeni (F9)") ||
        action.equals("Obriši (F3)"))
    {
      //Provjera da li glava praviloPrijenosa nije zaključana
      FreeForm glava = (FreeForm)frame.getForm("praviloPrijenosGlava");
      String oznZakljuc = glava.getFormField("F.oznZakljucan")
      .getWrapperField().getString();
      // Only the value "D" counts as locked, so any other value, or a value in a different case,
      // allows edit and delete.
      if (oznZakljuc.equals("D"))
      {
        return false;
      }
    }
    return super.isActionPermittedMD(action);
  }

}

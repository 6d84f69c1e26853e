/*
 * Single-form frame for message templates tied to confirmations with an electronic seal, with a
 * list node and lookups for the organisational unit and the confirmation. Each lookup is bound
 * twice, once as a free form and once as a grid list, and both share the same key arrays.
 * customizeOpening then narrows the confirmation lookups so that only records with ePotvrda = 'D'
 * are offered.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;

import isvu.app.standalone.gui.form.koordinator.PredlozakEPorukaForm;

public class PredlozakEPorukaFrame extends ClassicFormFrame {

	//  Nodovi
	public static final String PREDLOZAKEPORUKA_LISTA_NAME = "predlozakEPoruka_lista";
	public static final String PREDLOZAKEPORUKA_LISTA_TITLE = "Lista-Predložak za poruke s potvrdom s elektroničkim pečatom";
	public static final String PREDLOZAKEPORUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.PredlozakEPorukaListaFrame";
	
  public static final String ORGJED_NAME="orgJed";
  public static final String ORGJED_TITLE="Ustrojstvena jedinica";
  public static final String ORGJED_MENU="Ustrojstvena jedinica";
  public static final String ORGJED_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String ORGJED_LISTA_NAME="orgJed_lista";
  public static final String ORGJED_LISTA_TITLE="Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_MENU="Lista-Ustrojstvena jedinica";
  public static final String ORGJED_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  public static final String POTVRDA_NAME="Potvrda";
  public static final String POTVRDA_TITLE="Potvrda";
  public static final String POTVRDA_MENU="Potvrda";
  public static final String POTVRDA_CLASS="isvu.app.standalone.gui.frame.basic.PotvrdaFrame";

  public static final String POTVRDA_LISTA_NAME="potvrda_lista";
  public static final String POTVRDA_LISTA_TITLE="Lista-potvrda";
  public static final String POTVRDA_LISTA_MENU="Lista-potvrda";
  public static final String POTVRDA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.PotvrdaListaFrame";

  //  Forme
	protected PredlozakEPorukaForm predlozakEPorukaForm;

  //  Metode

	protected void init(){

		predlozakEPorukaForm = new PredlozakEPorukaForm(this);

		addForm(predlozakEPorukaForm);
		addFrameComponent(predlozakEPorukaForm);

    bindList(PREDLOZAKEPORUKA_LISTA_NAME,PREDLOZAKEPORUKA_LISTA_TITLE,PREDLOZAKEPORUKA_LISTA_CLASS);

    // The unit lookups match the form's F.sifVU against the unit frames' F.sifOrgJed, so the two
    // key names differ by side.
    Object[] bfFkOrgJed={"F.sifVU"};
    Object[] bfPkOrgJed={"F.sifOrgJed"};
    // Confirmation keys carry the same name on both sides.
    Object[] bfFkPotvrda={"F.sifPotvrda"};
    Object[] bfPkPotvrda={"F.sifPotvrda"};
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,
               predlozakEPorukaForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS,
               predlozakEPorukaForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup free", POTVRDA_TITLE, POTVRDA_NAME, POTVRDA_MENU, POTVRDA_CLASS,
               predlozakEPorukaForm, bfFkPotvrda, bfPkPotvrda);
    bindLookup("Lookup grid", POTVRDA_LISTA_TITLE, POTVRDA_LISTA_NAME, POTVRDA_LISTA_MENU, POTVRDA_LISTA_CLASS,
               predlozakEPorukaForm, bfFkPotvrda, bfPkPotvrda);
	}

  // Lookup potvrda nudi samo potvrde s elektroničkim pečatom
  protected void customizeOpening(){
    // Works on the child frame held in lastChild; its default form is cast to ClassicForm to reach
    // the wrapper's QBE manager, so that child's default form must be a ClassicForm.
    ClassicForm childForm=(ClassicForm)lastChild.getDefaultForm();
    // Matches both confirmation lookups: the grid one by POTVRDA_LISTA_NAME and the free one by
    // the literal "Potvrda", which equals POTVRDA_NAME. Any other child, such as the unit lookups,
    // gets no extra condition here.
    if (lastChild.getName().equals(POTVRDA_LISTA_NAME)||lastChild.getName().equals("Potvrda")) {
      String dodatniUvjet=" potvrda.ePotvrda = 'D'";
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
    }
  }

}

/*
 * Master-detail frame for document-type parameters per institution. init builds a header form and
 * a detail list form and stacks them in a SplitFrameContainer. It links their queries on F.sifVU
 * and F.sifVrDokum, binds the two forms as master and detail on the same fields, and registers
 * lookups: institution and document type on the header, document parameter on the detail.
 * customizeOpening adjusts the lookup frame being opened. When the header holds stable data,
 * parameter lookups are limited to parameters enabled for the header's document type; every other
 * case gets an empty where part.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.ParamVrDokumVUGlavaForm;
import isvu.app.standalone.gui.form.basic.ParamVrDokumVUListaForm;

public class ParamVrDokumVUMDFrame extends ClassicFormFrame {

  /**
   * The list class is the Glava list frame, so bindList is given the header-level list rather than
   * a detail list.
   */
  public static final String PARAMVRDOKUMVU_LISTA_NAME = "paramVrDokumVU_lista";
  public static final String PARAMVRDOKUMVU_LISTA_TITLE = "Lista-Parametri za vrstu dokumenta za visoko učilište";
  public static final String PARAMVRDOKUMVU_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.ParamVrDokumVUGlavaListaFrame";

  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Visoko učilište";
  public static final String ORGJED_MENU = "Visoko učilište";
  public static final String ORGJED_CLASS =
      "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  /**
   * The grid variant of the institution lookup uses UserVUListaFrame, while the free variant opens
   * OrgJedFrame.
   */
  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  
  public static final String VRDOKUM_NAME = "vrDokum";
  public static final String VRDOKUM_TITLE = "Vrsta dokumenta";
  public static final String VRDOKUM_MENU = "Vrsta dokumenta";
  public static final String VRDOKUM_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrDokumFrame";

  public static final String VRDOKUM_LISTA_NAME = "vrDokum_lista";
  public static final String VRDOKUM_LISTA_TITLE = "Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_MENU = "Lista-Vrsta dokumenta";
  public static final String VRDOKUM_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.VrDokumListaFrame";

  public static final String PARAMDOKUMENT_NAME = "paramDokument";
  public static final String PARAMDOKUMENT_TITLE = "Parametri dokumenta";
  public static final String PARAMDOKUMENT_MENU = "Parametri dokumenta";
  public static final String PARAMDOKUMENT_CLASS =
      "isvu.app.standalone.gui.frame.basic.ParamDokumentFrame";

  public static final String PARAMDOKUMENT_LISTA_NAME = "paramDokument_lista";
  public static final String PARAMDOKUMENT_LISTA_TITLE = "Lista-Vrsta dokumenta";
  public static final String PARAMDOKUMENT_LISTA_MENU = "Lista-Vrsta dokumenta";
  public static final String PARAMDOKUMENT_LISTA_CLASS =
      "isvu.app.standalone.gui.frame.basic.ParamDokumentListaFrame";
  
  /**
   * Detail form shown in the bottom half of the split. init ties it to the header on F.sifVU and
   * F.sifVrDokum.
   */
  protected ParamVrDokumVUListaForm paramVrDokumVULista;
  protected ParamVrDokumVUGlavaForm paramVrDokumGlava;

  public ParamVrDokumVUMDFrame() {
    super();
    setHelpIDString("ID_paramDokument");
  }

  protected void init() {  
	// Both forms are built before any wiring, because the connection and binding calls below read
	// their fields through getFormField.
	paramVrDokumGlava = new ParamVrDokumVUGlavaForm(this);  
	paramVrDokumVULista = new ParamVrDokumVUListaForm(this,"Parametri");
    addForm(paramVrDokumGlava);
    addForm(paramVrDokumVULista);
    
    // The split container, not either single form, is added as the frame component, so the header
    // sits above the detail inside one frame.
    SplitFrameContainer sp1 = new SplitFrameContainer();
    sp1.addTopFrameComponent(paramVrDokumGlava);
    sp1.addBottomFrameComponent(paramVrDokumVULista);
    addFrameComponent(sp1);

    
    paramVrDokumVULista.setMultiFormQueryEnabled(true);
    
    
    // The two WrapperField arrays are matched by position: header F.sifVU pairs with detail
    // F.sifVU, and header F.sifVrDokum pairs with detail F.sifVrDokum. Reordering only one of the
    // arrays would cross the fields.
    paramVrDokumGlava.addMultiformQbeConnection(
    		paramVrDokumVULista,
        null,
        new WrapperField[] {paramVrDokumGlava.getFormField("F.sifVU").getWrapperField(),
        					paramVrDokumGlava.getFormField("F.sifVrDokum").getWrapperField()}, 
        new WrapperField[] {paramVrDokumVULista.getFormField("F.sifVU").getWrapperField(),
        	              paramVrDokumVULista.getFormField("F.sifVrDokum").getWrapperField()});

    // One array serves as both the master key list and the detail key list, because the fields
    // have the same names on both forms.
    Object[] bf1 = new Object[] { "F.sifVU", "F.sifVrDokum" };
    
    bindMDForms(
    		paramVrDokumGlava, paramVrDokumVULista,
        bf1, bf1
        );
	  
    
	  bindList(PARAMVRDOKUMVU_LISTA_NAME, PARAMVRDOKUMVU_LISTA_TITLE, PARAMVRDOKUMVU_LISTA_CLASS);

    // registrirajmo FormBinding objekt
    Object[] bfFkOrgJed = new Object[] {"F.sifVU"};
    Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
    Object[] bfFkVrDokum = new Object[] {"F.sifVrDokum"};
    Object[] bfPkVrDokum = new Object[] {"F.sifVrDokum"};
    Object[] bfFkVrParam = new Object[] {"F.sifVrParam"};
    Object[] bfPkVrParam = new Object[] {"F.sifVrParam"};

    // The institution lookup pairs header F.sifVU with the target's F.sifOrgJed. The institution
    // and document-type lookups all attach to the header form.
    bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS, paramVrDokumGlava, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, paramVrDokumGlava, bfFkOrgJed, bfPkOrgJed);
    
    bindLookup("Lookup free", VRDOKUM_TITLE, VRDOKUM_NAME, VRDOKUM_MENU, VRDOKUM_CLASS, paramVrDokumGlava, bfFkVrDokum, bfPkVrDokum);
    bindLookup("Lookup grid", VRDOKUM_LISTA_TITLE, VRDOKUM_LISTA_NAME, VRDOKUM_LISTA_MENU, VRDOKUM_LISTA_CLASS, paramVrDokumGlava, bfFkVrDokum, bfPkVrDokum);

    // The parameter lookups attach to the detail form instead of the header. These are the two
    // lookup names that customizeOpening filters.
    bindLookup("Lookup free", PARAMDOKUMENT_TITLE, PARAMDOKUMENT_NAME, PARAMDOKUMENT_MENU, PARAMDOKUMENT_CLASS, paramVrDokumVULista, bfFkVrParam, bfPkVrParam);
    bindLookup("Lookup grid", PARAMDOKUMENT_LISTA_TITLE, PARAMDOKUMENT_LISTA_NAME, PARAMDOKUMENT_LISTA_MENU, PARAMDOKUMENT_LISTA_CLASS, paramVrDokumVULista, bfFkVrParam, bfPkVrParam);

  }

  /**
   * Runs with lastChild set to the lookup frame being opened. Any name other than the two
   * parameter lookups gets an empty where part, which replaces whatever an earlier opening left on
   * that child's QBE manager.
   */
  protected void customizeOpening(){
	  ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
	  
	  if (! (lastChild.getName().equals(PARAMDOKUMENT_NAME) ||
		     lastChild.getName().equals(PARAMDOKUMENT_LISTA_NAME))) {
		  // za ostale lookup prozore nema dodatnih uvjeta
		  childForm.getWrapper().getQBEManager().setPredefinedWherePart("");
	  
	  } else {
		  // The filter is built only when the header's state object reports both the data state
		  // and the stable state. In any other header state, the where part is reset to empty and
		  // the lookup opens without the filter.
		  if (paramVrDokumGlava.getFsa().isDataState() && paramVrDokumGlava.getFsa().isStableState()) {
		  
			  // nude se samo parametri omoguceni za odabranu vrstu dokumenta
			  String pwp = 
			     " EXISTS (SELECT * FROM _paramVrDokum " +
				 " WHERE _paramVrDokum.sifVrParam = --table--.sifVrParam" +
				 " AND _paramVrDokum.sifvrDokum = " + paramVrDokumGlava.getFormField("F.sifVrDokum").getWrapperField().getQuotedFormatted() + ")" ;
			  
			  // The header's document type is appended exactly as getQuotedFormatted returns it.
			  // If that call yields '5', the clause ends with AND _paramVrDokum.sifvrDokum = '5'),
			  // which keeps only parameters whose code appears in _paramVrDokum for that document
			  // type.
			  childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
		  }  else {
			  // ako forma nije u "data state", maknuti prethodne uvjete
		      childForm.getWrapper().getQBEManager().setPredefinedWherePart("");
		  }
	  }
  }
  
}

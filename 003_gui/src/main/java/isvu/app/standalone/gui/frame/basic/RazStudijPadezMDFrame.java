/*
 * Builds a master-detail frame for study levels. The top form shows one study level with insert,
 * delete and change blocked. The bottom grid shows its case-form name records. init registers both
 * forms, links them for queries and by F.sifRazStudij, and stacks them in a split container. It
 * then adds a list frame and two study-type lookups on the top form.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.RazStudijOldForm;
import isvu.app.standalone.gui.form.basic.RazStudijPadezTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class RazStudijPadezMDFrame extends ClassicFormFrame {
	
	public static final String GLAVALISTA_LISTA_NAME="razStudijPadezGlava_lista";
	public static final String GLAVALISTA_LISTA_TITLE="Lista-";
	public static final String GLAVALISTA_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.RazStudijOldListaFrame";
	public static final String VRSTUDIJ_NAME="vrStudij";
	public static final String VRSTUDIJ_TITLE="Vrsta studija";
	public static final String VRSTUDIJ_MENU="Vrsta studija";
	public static final String VRSTUDIJ_CLASS="isvu.app.standalone.gui.frame.basic.VrStudijFrame";
	public static final String VRSTUDIJ_LISTA_NAME="vrStudij_lista";
	public static final String VRSTUDIJ_LISTA_TITLE="Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_MENU="Lista-Vrsta studija";
	public static final String VRSTUDIJ_LISTA_CLASS="isvu.app.standalone.gui.frame.basic.VrStudijListaFrame";
	
	// Forma u kojoj se razina studija može unositi, brisati i mijenjati.
	protected RazStudijOldForm razStudijGlava;
	
	/**
	 * Detail grid shown in the bottom half of the split, tied to the top form through
	 * F.sifRazStudij.
	 */
	protected RazStudijPadezTempListaForm razStudijPadezTempLista;

	public RazStudijPadezMDFrame() {
		setHelpIDString("ID_razStudijPadez");
	}

	@Override
	protected void init() {
		
		// The anonymous subclass limits actions only in this frame. Actions are matched by exact
		// label, so a changed label such as "Obriši (F3)" would slip past the block.
		razStudijGlava = new RazStudijOldForm(this){
			@Override
			protected boolean isActionPermittedRoot(String action){
				// Brisanje, unos i izmjena nisu dopušteni u glavnoj formi.
				if (action.equals("Obriši (F3)") ||
					 action.equals("Unesi (F8)") ||
						action.equals("Izmijeni (F9)")   ){
					return false;
				}
				if (action.equals("Preview")){
					// Preview is allowed only when the form is enabled and its state machine is in
					// DATA.
					return !formFsa.isDisabled() && fsa.getState() == FSA.DATA;
				}
				
				// Any action not named above is decided by the inherited rules.
				return super.isActionPermittedRoot(action);
			}
		};
		
		razStudijPadezTempLista = new RazStudijPadezTempListaForm(this);
		
		// The top form is added first, then the detail grid; the multi-form and master-detail
		// links below refer to both instances.
		addForm(razStudijGlava);
		addForm(razStudijPadezTempLista);
		razStudijPadezTempLista.setMultiFormQueryEnabled(true); // VAŽNO
		
		razStudijPadezTempLista.setUserDefinedReportLongName("Naziv razine studija - u padežu");
		
		// Connects the top form's query to the detail grid along this path, alongside the
		// multi-form query flag set on the grid above.
		razStudijGlava.addMultiformQbeConnection(razStudijPadezTempLista, "/razStudijPadezTemp/razStudij");
		
		SplitFrameContainer spl = new SplitFrameContainer();
		
		spl.addTopFrameComponent(razStudijGlava);
		spl.addBottomFrameComponent(razStudijPadezTempLista);
		
		addFrameComponent(spl);
		
		// A single array serves as both the master key and the detail key, so F.sifRazStudij is
		// the field on both sides.
		Object[] bf1 = { "F.sifRazStudij" };
		bindMDForms(razStudijGlava, razStudijPadezTempLista, bf1, bf1);
		
		// The list class is RazStudijOldListaFrame, which shows RazStudijListaForm rows in a grid.
		bindList(GLAVALISTA_LISTA_NAME, GLAVALISTA_LISTA_TITLE, GLAVALISTA_LISTA_CLASS);
		
		/**
		 * Settings for VrStudij to VrStudij lookup
		 */
		Object[] bfFkVrStudij = { "F.oznVrStudij" };
		Object[] bfPkVrStudij = { "F.oznVrStudij" };
		bindLookup("Lookup free", VRSTUDIJ_MENU, VRSTUDIJ_NAME,
				VRSTUDIJ_MENU, VRSTUDIJ_CLASS, razStudijGlava, bfFkVrStudij, bfPkVrStudij);
	
		bindLookup("Lookup grid", VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_NAME,
				VRSTUDIJ_LISTA_MENU, VRSTUDIJ_LISTA_CLASS, razStudijGlava, bfFkVrStudij, bfPkVrStudij);
	
			
	}
	
	/**
	 * The grid frames pass a title to IsvuGridFormReportPreview. This frame instead hands only
	 * itself to the master-detail report preview.
	 */
	@Override
	public void preview() {
		
		IsvuMDFrameReportPreview.preview(this);
	
	}



}

/*
 * Builds a master-detail window for a programski ugovor record: a single-record form on top and a
 * list below it with rows per razina studija. The detail list is linked to the master through the
 * shared key F.sifProgramskiUgovor. The master's query-by-example reaches the detail through the
 * connection named programskiUgovor. A list frame is bound for browsing master records, and the
 * detail list gets free and grid lookups into the razina studija frames.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.ProgramskiUgovorForm;
import isvu.app.standalone.gui.form.basic.ProgramskiUgovorRazStudijListaForm;

public class ProgramskiUgovorMDFrame extends ClassicFormFrame {

	public static final String PROGRAMSKIUGOVOR_LISTA_NAME  = "programskiUgovor_lista";
	public static final String PROGRAMSKIUGOVOR_LISTA_TITLE = "Lista-Programski ugovor";
	/**
	 * Class names are passed as text, so renaming the referenced frame class will not update these
	 * strings.
	 */
	public static final String PROGRAMSKIUGOVOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramskiUgovorListaFrame";
	
	/**
	 * Two parallel lookup settings: the plain set targets the single-record frame and the _LISTA
	 * set targets the list frame.
	 */
	public static final String RAZSTUDIJ_NAME  = "razStudij";
	public static final String RAZSTUDIJ_TITLE = "Razina studija";
	public static final String RAZSTUDIJ_MENU  = "Razina studija";
	public static final String RAZSTUDIJ_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijFrame";
	public static final String RAZSTUDIJ_LISTA_NAME  = "razStudij_lista";
	public static final String RAZSTUDIJ_LISTA_TITLE = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_MENU  = "Lista-Razina studija";
	public static final String RAZSTUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RazStudijListaFrame";
	
	protected ProgramskiUgovorForm programskiUgovorForm;
	protected ProgramskiUgovorRazStudijListaForm programskiUgovorRazStudijListaForm;

	public ProgramskiUgovorMDFrame() {
		super();
		this.setHelpIDString("ID_programskiUgovor");
	} 

	protected void init() {

		programskiUgovorForm = new ProgramskiUgovorForm(this);
		programskiUgovorRazStudijListaForm = new ProgramskiUgovorRazStudijListaForm(this, "Dopušteno produljenje studiranja prema razini studija");

		addForm(programskiUgovorForm);
		addForm(programskiUgovorRazStudijListaForm);

		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(programskiUgovorForm);
		spl.addBottomFrameComponent(programskiUgovorRazStudijListaForm);
		addFrameComponent(spl);
		
		// One array serves as both key lists, so master and detail are paired on the field of the
		// same name.
		Object bf1[] = new Object[]{"F.sifProgramskiUgovor"};
		this.bindMDForms(programskiUgovorForm, programskiUgovorRazStudijListaForm, bf1, bf1);
		programskiUgovorRazStudijListaForm.setMultiFormQueryEnabled(true);
		programskiUgovorForm.addMultiformQbeConnection(programskiUgovorRazStudijListaForm, "programskiUgovor");

		this.bindList(PROGRAMSKIUGOVOR_LISTA_NAME, PROGRAMSKIUGOVOR_LISTA_TITLE, PROGRAMSKIUGOVOR_LISTA_CLASS);

		// Foreign and primary key arrays both name F.sifRazStudij, and both lookups share them,
		// differing only in mode string and target frame.
		Object bfFkRazStudij[] = new Object[]{"F.sifRazStudij"};
		Object bfPkRazStudij[] = new Object[]{"F.sifRazStudij"};
		this.bindLookup("Lookup free", RAZSTUDIJ_TITLE , RAZSTUDIJ_NAME , RAZSTUDIJ_MENU , RAZSTUDIJ_CLASS , programskiUgovorRazStudijListaForm, bfFkRazStudij, bfPkRazStudij);
		this.bindLookup("Lookup grid", RAZSTUDIJ_LISTA_TITLE, RAZSTUDIJ_LISTA_NAME, RAZSTUDIJ_LISTA_MENU, RAZSTUDIJ_LISTA_CLASS, programskiUgovorRazStudijListaForm, bfFkRazStudij, bfPkRazStudij);
	}
}

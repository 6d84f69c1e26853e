/*
 * Builds a three-level master-detail window: a programski ugovor record per ustanova on top, a
 * list of ECTS value corrections below it, and a list of correction amounts under that. Each level
 * is linked to the one above by bindMDForms with a longer key. Query-by-example on an upper form
 * reaches the lower one through a named multiform connection. The top form also gets free and grid
 * lookups into the ustanova and programski ugovor frames, and a list frame is bound for browsing.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.KorekcijaVrijednostECTSPPUListaForm;
import isvu.app.standalone.gui.form.basic.ProgramskiUgovorVUForm;

public class ProgramskiUgovorVUMDFrame extends ClassicFormFrame {

	public static final String PROGRAMSKIUGOVORVU_LISTA_NAME  = "programskiUgovorVU_lista";
	public static final String PROGRAMSKIUGOVORVU_LISTA_TITLE = "Lista-Programski ugovori na VU";
	public static final String PROGRAMSKIUGOVORVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramskiUgovorVUListaFrame";
	
	public static final String ORGJED_NAME  = "orgJed";
	public static final String ORGJED_TITLE = "Ustanova";
	public static final String ORGJED_MENU  = "Ustanova";
	public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
	public static final String ORGJED_LISTA_NAME  = "orgJed_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista-Ustanova";
	public static final String ORGJED_LISTA_MENU  = "Lista-Ustanova";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	public static final String PROGRAMSKIUGOVOR_NAME  = "programskiUgovor";
	public static final String PROGRAMSKIUGOVOR_TITLE = "Programski ugovor";
	public static final String PROGRAMSKIUGOVOR_MENU  = "Programski ugovor";
	public static final String PROGRAMSKIUGOVOR_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramskiUgovorMDFrame";
	public static final String PROGRAMSKIUGOVOR_LISTA_NAME  = "programskiUgovor_lista";
	public static final String PROGRAMSKIUGOVOR_LISTA_TITLE = "Lista-Programski ugovor";
	public static final String PROGRAMSKIUGOVOR_LISTA_MENU  = "Lista-Programski ugovor";
	public static final String PROGRAMSKIUGOVOR_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ProgramskiUgovorListaFrame";

	protected ProgramskiUgovorVUForm programskiUgovorVUForm;
	protected KorekcijaVrijednostECTSPPUListaForm korekcijaVrijednostECTSPPUListaForm;
	protected IznosKorekcijaVrijednostECTSPPUListaForm iznosKorekcijaVrijednostECTSPPUListaForm;

	protected void init() {

		programskiUgovorVUForm = new ProgramskiUgovorVUForm(this);
		korekcijaVrijednostECTSPPUListaForm = new KorekcijaVrijednostECTSPPUListaForm(this, "Korekcije vrijednosti ECTS boda za studenta");
		iznosKorekcijaVrijednostECTSPPUListaForm = new IznosKorekcijaVrijednostECTSPPUListaForm(this, "Iznosi korekcije prema vrsti");

		addForm(programskiUgovorVUForm);
		addForm(korekcijaVrijednostECTSPPUListaForm);
		addForm(iznosKorekcijaVrijednostECTSPPUListaForm);

		// The outer split puts the master on top and a nested split below; the nested one, built
		// with argument 1, stacks the corrections list over the amounts list.
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(programskiUgovorVUForm);
		SplitFrameContainer spl2 = new SplitFrameContainer(1);
		spl2.addTopFrameComponent(korekcijaVrijednostECTSPPUListaForm);
		spl2.addBottomFrameComponent(iznosKorekcijaVrijednostECTSPPUListaForm);
		spl.addBottomFrameComponent(spl2);
		addFrameComponent(spl);
		
		// The first link is composite: both F.sifProgramskiUgovor and F.sifOrgJed are passed, in
		// the same order, as the master and detail field lists.
		Object bf1[] = new Object[]{"F.sifProgramskiUgovor", "F.sifOrgJed"};
		this.bindMDForms(programskiUgovorVUForm, korekcijaVrijednostECTSPPUListaForm, bf1, bf1);
		korekcijaVrijednostECTSPPUListaForm.setMultiFormQueryEnabled(true);
		programskiUgovorVUForm.addMultiformQbeConnection(korekcijaVrijednostECTSPPUListaForm, "programskiUgovorVU");

		// The second link extends that key with F.akGodina and F.vrKorekcija. For example, a
		// correction row with contract 5, ustanova 12, year g and type t is paired with amount
		// rows through those four fields.
		Object bf2[] = new Object[]{"F.sifProgramskiUgovor", "F.sifOrgJed", "F.akGodina", "F.vrKorekcija"};
		this.bindMDForms(korekcijaVrijednostECTSPPUListaForm, iznosKorekcijaVrijednostECTSPPUListaForm, bf2, bf2);
		iznosKorekcijaVrijednostECTSPPUListaForm.setMultiFormQueryEnabled(true);
		// This connection mirrors the master-level one one step lower, letting a query on the
		// corrections list filter through the amounts list.
		korekcijaVrijednostECTSPPUListaForm.addMultiformQbeConnection(iznosKorekcijaVrijednostECTSPPUListaForm, "korekcijaVrijednostECTSPPU");

		this.bindList(PROGRAMSKIUGOVORVU_LISTA_NAME, PROGRAMSKIUGOVORVU_LISTA_TITLE, PROGRAMSKIUGOVORVU_LISTA_CLASS);

		// All four lookups attach to the master form; neither detail list gets one.
		Object bfFkOrgJed[] = new Object[]{"F.sifOrgJed"};
		Object bfPkOrgJed[] = new Object[]{"F.sifOrgJed"};
		this.bindLookup("Lookup free", ORGJED_TITLE, ORGJED_NAME , ORGJED_MENU , ORGJED_CLASS , programskiUgovorVUForm, bfFkOrgJed, bfPkOrgJed);
		this.bindLookup("Lookup grid", ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU, ORGJED_LISTA_CLASS, programskiUgovorVUForm, bfFkOrgJed, bfPkOrgJed);

		// This pair targets ProgramskiUgovorMDFrame and its list frame, matched on
		// F.sifProgramskiUgovor on both sides.
		Object bfFkProgramskiUgovor[] = new Object[]{"F.sifProgramskiUgovor"};
		Object bfPkProgramskiUgovor[] = new Object[]{"F.sifProgramskiUgovor"};
		this.bindLookup("Lookup free", PROGRAMSKIUGOVOR_TITLE , PROGRAMSKIUGOVOR_NAME , PROGRAMSKIUGOVOR_MENU , PROGRAMSKIUGOVOR_CLASS , programskiUgovorVUForm, bfFkProgramskiUgovor, bfPkProgramskiUgovor);
		this.bindLookup("Lookup grid", PROGRAMSKIUGOVOR_LISTA_TITLE, PROGRAMSKIUGOVOR_LISTA_NAME, PROGRAMSKIUGOVOR_LISTA_MENU, PROGRAMSKIUGOVOR_LISTA_CLASS, programskiUgovorVUForm, bfFkProgramskiUgovor, bfPkProgramskiUgovor);
	}
}

/*
 * Master-detail frame with a NacIzvStudijForm on top and a NacIzvStudijPadezTempListaForm below,
 * shown in a split container and bound on F.oznNacIzvStudij. The master refuses the delete, insert
 * and modify actions, and allows Preview only in DATA state while its form state machine is
 * enabled. The detail list is connected to the master's QBE and has a grid lookup to
 * PadezJezikListaFrame. The constructor sets the help ID, and init wires the forms, layout, master
 * list and lookup.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.basic.NacIzvStudijForm;
import isvu.app.standalone.gui.form.basic.NacIzvStudijPadezTempListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class NacIzvStudijPadezMDFrame extends ClassicFormFrame {
	public static final String GLAVALISTA_LISTA_NAME = "nacIzvStudijPadezGlava_lista";
	public static final String GLAVALISTA_LISTA_TITLE = "Lista mjesta";
	public static final String GLAVALISTA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.NacIzvStudijListaFrame";
	
	public static final String PADEZJEZIK_LISTA_NAME = "padezJezik_lista";
	public static final String PADEZJEZIK_LISTA_TITLE = "Lista-pade\u017ei na jeziku";
	public static final String PADEZJEZIK_LISTA_MENU = "Lista-pade\u017ei na jeziku";
	public static final String PADEZJEZIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PadezJezikListaFrame";
	
 
	protected NacIzvStudijForm nacIzvStudijGlava;
	protected NacIzvStudijPadezTempListaForm nacIzvStudijPadezTempLista;
	
	public  NacIzvStudijPadezMDFrame() {
		super();
		
		setHelpIDString("ID_nacIzvStudijPadez");
	}
 
	protected void init() {
		nacIzvStudijGlava = new NacIzvStudijForm(this) {
			@Override
			protected boolean isActionPermittedRoot(String actionString) {
				// the master form is read-only: no delete, insert or modify
				if (actionString.equals("Obri\u0161i (F3)")
						|| actionString.equals("Unesi (F8)")
						|| actionString.equals("Izmijeni (F9)")) {
					return false;
				} else if (actionString.equals("Preview")) {
					// preview is allowed only in state DATA
					return !formFsa.isDisabled()
							&& fsa.getState() == FSA.DATA;
				}

				return super.isActionPermittedRoot(actionString);
			}
		};
		
		nacIzvStudijPadezTempLista=new NacIzvStudijPadezTempListaForm(this);

		// Both forms are registered here but are displayed only through the split container below.
		addForm(nacIzvStudijGlava);
		addForm(nacIzvStudijPadezTempLista);
		
		nacIzvStudijPadezTempLista.setMultiFormQueryEnabled(true);
		// This long name is set on the detail list form only.
		nacIzvStudijPadezTempLista.setUserDefinedReportLongName("Na\u010din izvo\u0111enja studija - u pade\u017eu");
		nacIzvStudijGlava.addMultiformQbeConnection(nacIzvStudijPadezTempLista, "/nacIzvStudijPadezTemp/nacIzvStudij");
		
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(nacIzvStudijGlava);
		spl.addBottomFrameComponent(nacIzvStudijPadezTempLista);
		addFrameComponent(spl);

		// One key name serves both sides of the master-detail link.
		Object bf1[] = { "F.oznNacIzvStudij" };
		bindMDForms(nacIzvStudijGlava, nacIzvStudijPadezTempLista, bf1, bf1);

		// The master's list is NacIzvStudijListaFrame, the same class that NacIzvStudijFrame
		// binds.
		bindList(GLAVALISTA_LISTA_NAME, GLAVALISTA_LISTA_TITLE, GLAVALISTA_LISTA_CLASS);
		
		// The key is the pair F.oznJezik and F.oznPadez, with equal names on both sides. Only a
		// grid lookup is bound, and it attaches to the detail list.
		Object[] bfFkPadezJezik={"F.oznJezik", "F.oznPadez", };
	    Object[] bfPkPadezJezik={"F.oznJezik", "F.oznPadez", };
	    
	    bindLookup("Lookup grid", PADEZJEZIK_LISTA_MENU, PADEZJEZIK_LISTA_NAME, PADEZJEZIK_LISTA_TITLE, 
	    		PADEZJEZIK_LISTA_CLASS, nacIzvStudijPadezTempLista, bfFkPadezJezik, bfPkPadezJezik);
	}
	 
	public void preview() {
		IsvuMDFrameReportPreview.preview(this);
	}
}

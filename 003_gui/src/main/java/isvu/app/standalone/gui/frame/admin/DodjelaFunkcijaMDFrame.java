/*
 * Master-detail window for assigning functions to persons in an institution: a header form above a
 * list of functions, bound on unit and function code, with a list frame and an institution lookup.
 * A toolbar button shows a cut-off date held by the list form. Pressing it opens a calendar, and a
 * chosen date is written back to the list form and into the button label.
 */
package isvu.app.standalone.gui.frame.admin;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.calendar.CalendarDialog;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;

import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaGlavaTempForm;
import isvu.app.standalone.gui.form.admin.CPOsobaUstFunkcijaTempListaForm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;

public class DodjelaFunkcijaMDFrame extends ClassicFormFrame{
	
	public static final String ORGJED_LISTA_NAME = "cPOsobaUstFunkcijaGlava_lista";
	public static final String ORGJED_LISTA_TITLE = "Lista - Korisnik u ustanovi";
	public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.CPOsobaUstFunkcijaGlavaListaFrame";
	public static final String USTANOVA_LISTA_NAME = "ustanova_lista";
	public static final String USTANOVA_LISTA_TITLE = "Lista - Ustanova";
	public static final String USTANOVA_LISTA_MENU = "Lista - Ustanova";
	public static final String USTANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";
	
	/**
	 * Prefix of the cut-off button label; with sdf's dd.MM.yyyy pattern the full label is this
	 * prefix followed by a two-digit day, a two-digit month and a four-digit year, dot-separated.
	 */
	public String DATUM_NE_DIRAJ_PRIJE = "Ne diraj prije ";
	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
	/**
	 * Created in addCustomToolbarButtons and relabelled in executeCustomAction.
	 */
	JButton cb;
	
	protected CPOsobaUstFunkcijaGlavaTempForm cPOsobaUstFunkcijaGlavaTempForm;
	protected CPOsobaUstFunkcijaTempListaForm cPOsobaUstFunkcijaTempListaForm;
	
	public DodjelaFunkcijaMDFrame() {
		super();
		setHelpIDString("ID_CPOsobaUstFunkcijaMD");
	}
	
	protected void init() {
		
		cPOsobaUstFunkcijaGlavaTempForm = new CPOsobaUstFunkcijaGlavaTempForm(this);
		cPOsobaUstFunkcijaTempListaForm = new CPOsobaUstFunkcijaTempListaForm(this, "Funkcije osobe u ustanovi");
		
		addForm(cPOsobaUstFunkcijaGlavaTempForm);
		addForm(cPOsobaUstFunkcijaTempListaForm);
		
		cPOsobaUstFunkcijaTempListaForm.setMultiFormQueryEnabled(true);
		cPOsobaUstFunkcijaGlavaTempForm.addMultiformQbeConnection(cPOsobaUstFunkcijaTempListaForm, "/cPOsobaUstFunkcijaTemp/cPOsobaUstFunkcijaGlavaTemp");
		
		SplitFrameContainer spl = new SplitFrameContainer();
		spl.addTopFrameComponent(cPOsobaUstFunkcijaGlavaTempForm);
		spl.addBottomFrameComponent(cPOsobaUstFunkcijaTempListaForm);
		addFrameComponent(spl);
		
		// Header and detail are bound on the pair sifOrgJed and sifFunkcijaUISVU, with one array
		// serving both sides.
		Object[] bf1= new Object[] {"F.sifOrgJed", "F.sifFunkcijaUISVU"};
		
		bindMDForms(cPOsobaUstFunkcijaGlavaTempForm, cPOsobaUstFunkcijaTempListaForm, bf1, bf1);
		bindList(ORGJED_LISTA_NAME, ORGJED_LISTA_TITLE, ORGJED_LISTA_CLASS);
		
		Object[] bfFkOrgJed = new Object[] {"F.sifOrgJed"};
		Object[] bfPkOrgJed = new Object[] {"F.sifOrgJed"};
		
		
		bindLookup("Lookup grid", USTANOVA_LISTA_TITLE, USTANOVA_LISTA_NAME, USTANOVA_LISTA_MENU, USTANOVA_LISTA_CLASS, cPOsobaUstFunkcijaGlavaTempForm, bfFkOrgJed, bfPkOrgJed);
	}
	
	@Override
	public void addCustomToolbarButtons() {
		// The label is built from the list form's current date, and the button is added before the
		// parent's own custom buttons.
		cb = new JButton(DATUM_NE_DIRAJ_PRIJE + sdf.format(cPOsobaUstFunkcijaTempListaForm.getDatumNeDirajPrije().getTime()));
		addCustomToolbarButton(cb);
		super.addCustomToolbarButtons();	
	}
	
	@Override
	public void executeCustomAction(String command) {
		// the button's action command is its current label
		if (command.equals(DATUM_NE_DIRAJ_PRIJE + sdf.format(cPOsobaUstFunkcijaTempListaForm.getDatumNeDirajPrije().getTime()))) {
			// The calendar opens centred on screen at the stored date; a null result means no date
			// was chosen, and nothing changes.
			Date tmpDate = CalendarDialog.chooseDate(this.getMainFrame(), GUIApplicationContext.getCenteredOnScreen(this),
					cPOsobaUstFunkcijaTempListaForm.getDatumNeDirajPrije().getTime());
			if (tmpDate != null) {
				Calendar tmp = Calendar.getInstance();
				tmp.setTime(tmpDate);
				cPOsobaUstFunkcijaTempListaForm.setDatumNeDirajPrije(tmp);
				// The command check above compares against a label built from the stored date, so
				// without this relabelling the next click would no longer match.
				cb.setText(DATUM_NE_DIRAJ_PRIJE + sdf.format(cPOsobaUstFunkcijaTempListaForm.getDatumNeDirajPrije().getTime()));
			}	
		}
	}
	
	
}

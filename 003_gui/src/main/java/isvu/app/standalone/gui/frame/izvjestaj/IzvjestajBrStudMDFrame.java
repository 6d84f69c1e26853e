/*
 * Student-count report screen with a header form on top and four list forms in tabs below:
 * enrolled students, possible minorities, foreign students and graduates. Each list is bound to
 * the header as its detail with empty key-field arrays. Each list is an anonymous subclass that
 * blocks the insert, edit, fetch and delete actions, matched by their exact captions including the
 * shortcut key, and passes every other action to its parent class. A side bar label explains the
 * tab whose form last received focus. The label is refreshed whenever the frame records a newly
 * focused form.
 */
package isvu.app.standalone.gui.frame.izvjestaj;

import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;

import isvu.app.standalone.gui.form.izvjestaj.IzvjestajBrStudDiplomiraniTmpListaForm;
import isvu.app.standalone.gui.form.izvjestaj.IzvjestajBrStudGlavaForm;
import isvu.app.standalone.gui.form.izvjestaj.IzvjestajBrStudManjineTmpListaForm;
import isvu.app.standalone.gui.form.izvjestaj.IzvjestajBrStudStranciTmpListaForm;
import isvu.app.standalone.gui.form.izvjestaj.IzvjestajBrStudUpisaniTmpListaForm;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class IzvjestajBrStudMDFrame extends ClassicFormFrame{
	private IzvjestajBrStudGlavaForm izvjestajBrStudGlava;
	private IzvjestajBrStudUpisaniTmpListaForm izvjestajBrStudUpisaniLista;
	private IzvjestajBrStudManjineTmpListaForm izvjestajBrStudManjineLista;
	private IzvjestajBrStudStranciTmpListaForm izvjestajBrStudStranciLista;
	private IzvjestajBrStudDiplomiraniTmpListaForm izvjestajBrStudDiplomiraniLista;
	
	/**
	 * Shared label whose text is swapped by refreshInfoLabel; it starts with INFO_1 because the
	 * first tab is the enrolled-students list.
	 */
	private JLabel infoLabel = new JLabel();
	
	/**
	 * The text is HTML with forced line breaks so it wraps inside the narrow side bar pane.
	 */
	private static final String INFO_1 = "<html>U prvom okviru su <br> prikazani zbrojevi studenata <br>u ak. godini, prema <br>studiju i nastavnoj godini.<br>";
	private static final String INFO_2 = "<html>U drugom okviru su<br>prikazani zbrojevi studenata <br>u ak. godini, prema <br>studiju i nastavnoj godini,<br>koji imaju hrvatsko<br> državljanstvo, ali ne i <br>narodnost.";
	private static final String INFO_3 = "<html>U trećem okviru su<br>prikazani zbrojevi studenata <br>u ak. godini, prema <br>studiju i nastavnoj godini,<br>koji nemaju hrvatsko <br>državljanstvo.";
	private static final String INFO_4 = "<html>U četvrtom okviru su <br>prikazani zbrojevi studenata <br>koji su diplomirali na studiju<br> unutar ak. godine.<br>";

	public IzvjestajBrStudMDFrame(){
		super();
		setHelpIDString("ID_izvjestajBrStud");
	}
	
	protected void init() {
		izvjestajBrStudGlava = new IzvjestajBrStudGlavaForm(this);
		// Action captions are compared as exact strings, so a change to a caption or its shortcut
		// text in the parent forms would let that action through again.
		izvjestajBrStudUpisaniLista = new IzvjestajBrStudUpisaniTmpListaForm(this){

			protected boolean isActionPermittedMD(String actionName) {
				if (actionName.equals("Unesi (F8)")
						|| actionName.equals("Izmijeni (F9)")
						|| actionName.equals("Dohvati (F7)")
						|| actionName.equals("Obriši (F3)")) {
					return false;
				}
				return super.isActionPermittedMD(actionName);
			}};
		izvjestajBrStudManjineLista = new IzvjestajBrStudManjineTmpListaForm(this){

			protected boolean isActionPermittedMD(String actionName) {
				if (actionName.equals("Unesi (F8)")
						|| actionName.equals("Izmijeni (F9)")
						|| actionName.equals("Dohvati (F7)")
						|| actionName.equals("Obriši (F3)")) {
					return false;
				}
				return super.isActionPermittedMD(actionName);
			}};
			izvjestajBrStudStranciLista = new IzvjestajBrStudStranciTmpListaForm(this){

			protected boolean isActionPermittedMD(String actionName) {
				if (actionName.equals("Unesi (F8)")
						|| actionName.equals("Izmijeni (F9)")
						|| actionName.equals("Dohvati (F7)")
						|| actionName.equals("Obriši (F3)")) {
					return false;
				}
				return super.isActionPermittedMD(actionName);
			}
		};
		izvjestajBrStudDiplomiraniLista = new IzvjestajBrStudDiplomiraniTmpListaForm(this){

			protected boolean isActionPermittedMD(String actionName) {
				if (actionName.equals("Unesi (F8)")
						|| actionName.equals("Izmijeni (F9)")
						|| actionName.equals("Dohvati (F7)")
						|| actionName.equals("Obriši (F3)")) {
					return false;
				}
				return super.isActionPermittedMD(actionName);
			}};
		/** Ne smije se mijenjati redosljed prikazanih stupaca*/ 
		izvjestajBrStudUpisaniLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		izvjestajBrStudManjineLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		izvjestajBrStudStranciLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		izvjestajBrStudDiplomiraniLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		
		//Dodavanje formi pomocu addForm metode, radi osluskivanja promjena u trenutnoj formi.
		addForm(this.izvjestajBrStudGlava);
		addForm(this.izvjestajBrStudUpisaniLista);
		addForm(this.izvjestajBrStudManjineLista);
		addForm(this.izvjestajBrStudStranciLista);
		addForm(this.izvjestajBrStudDiplomiraniLista);
	
		//cijeli ekran je podijeljen na dva dijela: gore glava a dolje detalji u tabovima
		SplitFrameContainer splitContainer = new SplitFrameContainer();
		splitContainer.addTopFrameComponent(this.izvjestajBrStudGlava);
		TabbedFrameContainer tabbedFrameContainer = new TabbedFrameContainer();
		tabbedFrameContainer.addFrameComponent(this.izvjestajBrStudUpisaniLista, "Upisani studenti");
		tabbedFrameContainer.addFrameComponent(this.izvjestajBrStudManjineLista, "Moguće manjine");
		tabbedFrameContainer.addFrameComponent(this.izvjestajBrStudStranciLista, "Strani studenti");
		tabbedFrameContainer.addFrameComponent(this.izvjestajBrStudDiplomiraniLista, "Diplomirani studenti");
		splitContainer.addBottomFrameComponent(tabbedFrameContainer);
		
		addFrameComponent(splitContainer);
		
		Object[] emptyFields = new Object[0];
		// Empty arrays are passed for the linking fields, so no key-field pairs are given when
		// tying each list to the header.
		bindMDForms(this.izvjestajBrStudGlava, this.izvjestajBrStudUpisaniLista, emptyFields, emptyFields);
		bindMDForms(this.izvjestajBrStudGlava, this.izvjestajBrStudManjineLista, emptyFields, emptyFields);
		bindMDForms(this.izvjestajBrStudGlava, this.izvjestajBrStudStranciLista, emptyFields, emptyFields);
		bindMDForms(this.izvjestajBrStudGlava, this.izvjestajBrStudDiplomiraniLista, emptyFields, emptyFields);
	}
	
	public void setLastFocusedForm(ScreenForm lastForm) {
		// super runs first so lastFocusedForm already holds the new form when refreshInfoLabel
		// reads it.
		super.setLastFocusedForm(lastForm);
		refreshInfoLabel();	
	}

	/**
	 * Metoda kojom se dodaju komponente na sideBar.
	 */
	public void addCustomToolbarButtons() {
		addCustomSideBarTaskPane("Informacije o podacima", new JComponent[]{infoLabel});
		// The initial text matches the first tab, which is shown before any list form has received
		// focus.
		infoLabel.setText(INFO_1);	
	}
	
	private void refreshInfoLabel(){
		// Only the four list forms are matched; when the header form gets focus, no branch applies
		// and the label keeps its previous text.
		if (lastFocusedForm.equals(this.izvjestajBrStudUpisaniLista)){
			infoLabel.setText(INFO_1);
		}
		else if (lastFocusedForm.equals(this.izvjestajBrStudManjineLista)){
			infoLabel.setText(INFO_2);
		}
		else if (lastFocusedForm.equals(this.izvjestajBrStudStranciLista)){
			infoLabel.setText(INFO_3);
		}
		else if (lastFocusedForm.equals(this.izvjestajBrStudDiplomiraniLista)){
			infoLabel.setText(INFO_4);
		}
	}

}

/*
 * Hosts one form and wires a grid lookup of persons. When that lookup opens, it is filtered to the
 * institution in the form's F.sifVU and to persons whose obavljaDuznost row covers the
 * F.datumPriznat date with priznavanjeIspita = 'D'. setReferenca passes a
 * StudMrezaUniAkGodVUMDFrame on to the form.
 */
package isvu.app.standalone.gui.frame.mrezauni;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.mrezauni.StudMrezaUniPriznIspitTempForm;

public class StudMrezaUniPriznIspitTempFrame extends
		hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame {
	
	public static final String ALLOSOBAUSTPUBPRIZN_LISTA_NAME = "allOsobaUstPubPrizn_lista"; //$NON-NLS-1$
	public static final String ALLOSOBAUSTPUBPRIZN_LISTA_TITLE = "Lista osoba koja može priznati ispit"; //$NON-NLS-1$
	public static final String ALLOSOBAUSTPUBPRIZN_LISTA_MENU = "Lista osoba koja može priznati ispit"; //$NON-NLS-1$
	public static final String ALLOSOBAUSTPUBPRIZN_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.AllOsobaUstPubListaFrame"; //$NON-NLS-1$

	protected StudMrezaUniPriznIspitTempForm studMrezaUniPriznIspitTempForm;
	protected FormFrame studMrezaUniAkGodVUMDFrame;


	protected void init() {
		studMrezaUniPriznIspitTempForm = new StudMrezaUniPriznIspitTempForm(this);
		addForm(studMrezaUniPriznIspitTempForm);
		addFrameComponent(studMrezaUniPriznIspitTempForm);
		
		Object bfFkVOsobaUstUPub[] = new Object[] {
				"F.oznDjelUsmeni"}; //$NON-NLS-1$
			
		Object bfPkVOsobaUstUPub[] = new Object[] {
				"F.oznOsoba"}; //$NON-NLS-1$


		// The pick in the lookup flows from the child's F.oznOsoba into this form's
		// F.oznDjelUsmeni.
		bindLookup("Lookup grid", ALLOSOBAUSTPUBPRIZN_LISTA_TITLE, ALLOSOBAUSTPUBPRIZN_LISTA_NAME,
			"Lista osoba koja može priznati ispit",
	        ALLOSOBAUSTPUBPRIZN_LISTA_CLASS, studMrezaUniPriznIspitTempForm, bfFkVOsobaUstUPub,
	        bfPkVOsobaUstUPub);

		
	}
	
	
	/**
	 * Runs when a child frame is opened from this one. Only the person list lookup gets a filter;
	 * other children open unchanged.
	 */
	protected void customizeOpening() {
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		
		WrapperField sifVU = studMrezaUniPriznIspitTempForm.getFormField("F.sifVU").getWrapperField();

		if (lastChild.getName().equals(ALLOSOBAUSTPUBPRIZN_LISTA_NAME)) {
			String predefinedWherePart = ""; //$NON-NLS-1$
			
			// The --table-- placeholder is left for the child's query to resolve against its own
			// table.
			predefinedWherePart += "--table--.sifUstanova = " + sifVU.getQuotedFormatted(); //$NON-NLS-1$
			
			WrapperField date = studMrezaUniPriznIspitTempForm.getFormField("F.datumPriznat").getWrapperField();
			
			// The same date bounds both ends of the duty period, so the period must contain it. A
			// duty from 1 January to 31 December matches a date of 15 March, but one ending 28
			// February does not.
			predefinedWherePart += " AND " + " allOsobaUstPub.oznOsoba IN " + " (SELECT oznOsoba FROM obavljaDuznost " + 
									" WHERE  sifVU = --table--.sifUstanova " + " AND datumOd <= " + date.getQuotedFormatted() +
									" AND datumDo >= " + date.getQuotedFormatted() + " AND priznavanjeIspita = 'D')"; //$NON-NLS-1$
			
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(predefinedWherePart);
		}
	}

	
	
	public void setReferenca(FormFrame frame) {
		// The cast throws ClassCastException unless the frame is a StudMrezaUniAkGodVUMDFrame.
		studMrezaUniAkGodVUMDFrame = (StudMrezaUniAkGodVUMDFrame) frame;
		studMrezaUniPriznIspitTempForm.setReferenca(studMrezaUniAkGodVUMDFrame);
	}
	
}

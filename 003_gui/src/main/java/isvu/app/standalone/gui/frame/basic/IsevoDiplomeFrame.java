/*
 * Pairs a parameter form (institution and year of study completion) above a list of study
 * completions in a split view. A query on the parameter form passes sifVU and the year to the
 * list, which is also bound as its detail on the same two fields. Insert, change, delete and
 * preferences are always refused. Under GUI version 2 a side bar link exports the list as
 * delimited text once the list holds data.
 */
package isvu.app.standalone.gui.frame.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.basic.IsevoDiplomeParametriForm;
import isvu.app.standalone.gui.form.basic.IsevoDiplomeTmpListaForm;
import isvu.db.wrapper.basic.IsevoDiplomeParametriGlavaWrapper;
import isvu.db.wrapper.basic.IsevoDiplomeTmpWrapper;

import javax.swing.JComponent;

public class IsevoDiplomeFrame extends ClassicFormFrame
{
	public static final String ALATI = "Alati";
	/**
	 * Static and not final: the constructor replaces it with an HTML-decorated caption under GUI
	 * version 2. The side bar link, the permission check and executeCustomAction all compare
	 * against this value, so they stay in step.
	 */
	public static String GEN_CSV_IZVJESTAJ = "Generiraj CSV izvještaj";

	protected IsevoDiplomeTmpListaForm isevoDiplomeTmpListaForm;
	protected IsevoDiplomeParametriForm isevoDiplomeParametriForm;
	
	public IsevoDiplomeFrame()
	{
		super();
		if (GUIApplicationContext.getGuiVersion() == 2)
			GEN_CSV_IZVJESTAJ = decorateHtmlLinkCaption("Generiraj CSV izvještaj");
	}

	protected void init()
	{
		isevoDiplomeParametriForm = new IsevoDiplomeParametriForm(this, "Visoko učilište i godina završetka studija");
		isevoDiplomeTmpListaForm = new IsevoDiplomeTmpListaForm(this, "Podaci o završetcima studija svih studenata");
		isevoDiplomeTmpListaForm.getTablePanel().getTableHeader().setReorderingAllowed(false);
		
		addForm(isevoDiplomeParametriForm);
		addForm(isevoDiplomeTmpListaForm);

		IsevoDiplomeParametriGlavaWrapper masterWrapper = (IsevoDiplomeParametriGlavaWrapper) isevoDiplomeParametriForm.getWrapper();
		IsevoDiplomeTmpWrapper otherWrapper = (IsevoDiplomeTmpWrapper) isevoDiplomeTmpListaForm.getWrapper();
		
		// The two field arrays pair by position: master sifVU with list sifVU, master year with
		// list year.
		isevoDiplomeTmpListaForm.setMultiFormQueryEnabled(true);
		// Both sifVU and the year of the master wrapper are paired with the matching fields
		// of the list wrapper.
		isevoDiplomeParametriForm.addMultiformQbeConnection(
				isevoDiplomeTmpListaForm, 
				null, 
				new WrapperField[] 
				{
						masterWrapper.sifVU,
						masterWrapper.godinaZavrsetkaStudija
				}, 
				new WrapperField[] 
				{
						otherWrapper.sifVU,
						otherWrapper.godinaZavrsetkaStudija 
				});
		
		SplitFrameContainer split = new SplitFrameContainer();
		split.addTopFrameComponent(isevoDiplomeParametriForm);
		split.addBottomFrameComponent(isevoDiplomeTmpListaForm);
		addFrameComponent(split);
		
		Object[] bf1 = new Object[] { "F.sifVU", "F.godinaZavrsetkaStudija" };

		// The same two field names serve as the key on both sides of the master-detail binding.
		bindMDForms(isevoDiplomeParametriForm, isevoDiplomeTmpListaForm, bf1, bf1);
		
		
	}
	
	protected boolean isActionPermittedByFrame(String action)
	{
		// These captions are refused before the superclass is consulted, so no frame setting can
		// enable editing here.
		if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obriši (F3)"))
			return false;
		
		if (action.equals("Preferences"))
			return false;
		
		// the CSV export needs data in the list form (DATA)
		if (isevoDiplomeTmpListaForm.getFsaState() != FSA.DATA && action.equals(GEN_CSV_IZVJESTAJ))
			return false;

		return super.isActionPermittedByFrame(action);
	}
	
	public void addCustomToolbarButtons()
	{
		// Other GUI versions add no side bar link here.
		if (GUIApplicationContext.getGuiVersion() == 2)
		{
			addCustomSideBarTaskPane(ALATI, 
					new JComponent[]
					{
							createLinkButtonForSideBar(GEN_CSV_IZVJESTAJ),
					}
				);
		}
	}
	
	public void executeCustomAction(String action)
	{
		if (action.equals(GEN_CSV_IZVJESTAJ))
		{
			// Export is handed to the list form; the permission check has already required its
			// DATA state.
			isevoDiplomeTmpListaForm.exportDelimitedContent();
		}
	}
}

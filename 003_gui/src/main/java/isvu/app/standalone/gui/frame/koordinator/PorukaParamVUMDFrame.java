/*
 * Master-detail frame that pairs a head form for one VU with a list of its notification templates,
 * linked on F.sifVU and shown as a top/bottom split. It registers a list node and two template
 * lookups on the list form, and adds a side-bar pane with two link actions. Those actions pass the
 * checks in isActionPermittedByFrame, run the stored procedure dodajSvePorukeZaVU for the head's
 * sifVU with flag 'D' or 'N', and then refetch the list.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.koordinator.PorukaParamVUGlavaForm;
import isvu.app.standalone.gui.form.koordinator.PorukaParamVUListaForm;

import java.sql.SQLException;

import javax.swing.JComponent;

public class PorukaParamVUMDFrame extends ClassicFormFrame {

	// Nodovi
	public static final String PORUKAPARAMVU_LISTA_NAME = "porukaParamVU_lista";
	public static final String PORUKAPARAMVU_LISTA_TITLE = "Lista-Parametri obavijesti";
	public static final String PORUKAPARAMVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.PorukaParamVUListaFrame";

	public static final String PREDLOZAKPORUKA_NAME = "predlozakPoruka";
	public static final String PREDLOZAKPORUKA_TITLE = "Predložak za poruke";
	public static final String PREDLOZAKPORUKA_MENU = "Predložak za poruke";
	public static final String PREDLOZAKPORUKA_CLASS = "isvu.app.standalone.gui.frame.koordinator.PredlozakPorukaMDFrame";
	
	public static final String PREDLOZAKPORUKA_LISTA_NAME = "predlozakPoruka_lista";
	public static final String PREDLOZAKPORUKA_LISTA_TITLE = "Lista-Predložak za poruke";
	public static final String PREDLOZAKPORUKA_LISTA_MENU = "Lista-Predložak za poruke";
	public static final String PREDLOZAKPORUKA_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.PredlozakPorukaListaFrame";

	// Forme
	protected PorukaParamVUGlavaForm porukaParamVUGlavaForm;
	protected PorukaParamVUListaForm porukaParamVUListaForm;

	/**
	 * The decorated caption doubles as the action key, because executeCustomAction and
	 * isActionPermittedByFrame compare the incoming action string against it, so the two captions
	 * must stay distinct.
	 */
	private final String SALJI_SVE = decorateHtmlLinkCaption("Dodaj sve predloške<br>i omogući slanje");

	private final String SALJI_NISTA = decorateHtmlLinkCaption("Dodaj sve predloške<br>i onemogući slanje");

	// Metode

	protected void init() {

		porukaParamVUGlavaForm = new PorukaParamVUGlavaForm(this);
		porukaParamVUListaForm = new PorukaParamVUListaForm(this, "Obavijesti");

		addForm(porukaParamVUGlavaForm);
		addForm(porukaParamVUListaForm);

		SplitFrameContainer splitContainer = new SplitFrameContainer();
		splitContainer.addTopFrameComponent(porukaParamVUGlavaForm);
		splitContainer.addBottomFrameComponent(porukaParamVUListaForm);
		addFrameComponent(splitContainer);

		Object[] sifVUFields = { "F.sifVU" };
		// The same field name is passed as both the master key and the detail key, so list rows
		// follow the head row's F.sifVU.
		bindMDForms(porukaParamVUGlavaForm, porukaParamVUListaForm, sifVUFields, sifVUFields);
		
		bindList(PORUKAPARAMVU_LISTA_NAME, PORUKAPARAMVU_LISTA_TITLE, PORUKAPARAMVU_LISTA_CLASS);
		
		
		// Both lookups below reuse these arrays, matching the list form's F.sifPredlozakPoruka
		// against the same field in the template frames.
		Object[] bfFkPredlozakPoruka = { "F.sifPredlozakPoruka" };
		Object[] bfPkPredlozakPoruka = { "F.sifPredlozakPoruka" };
		bindLookup("Lookup free", PREDLOZAKPORUKA_TITLE, PREDLOZAKPORUKA_NAME, PREDLOZAKPORUKA_MENU,
	     		   PREDLOZAKPORUKA_CLASS, porukaParamVUListaForm, bfFkPredlozakPoruka, bfPkPredlozakPoruka);
		
		bindLookup("Lookup free", PREDLOZAKPORUKA_LISTA_TITLE, PREDLOZAKPORUKA_LISTA_NAME, PREDLOZAKPORUKA_LISTA_MENU,
				   PREDLOZAKPORUKA_LISTA_CLASS, porukaParamVUListaForm, bfFkPredlozakPoruka, bfPkPredlozakPoruka);
	}

	@Override
	public void addCustomToolbarButtons() {

		addCustomSideBarTaskPane("Alati", new JComponent[] { createLinkButtonForSideBar(SALJI_SVE),
				createLinkButtonForSideBar(SALJI_NISTA) });

	}

	/**
	 * Akcije dodavanja svih predložaka dopuštene su samo iz liste obavijesti,
	 * kad su obje forme u stabilnom stanju i glava ima podatke.
	 */
	@Override
	protected boolean isActionPermittedByFrame(String action) {
		// Only the two custom actions get the extra checks; every other action goes straight to
		// the superclass, which still has the last word on these two as well.
		if (action.equals(SALJI_SVE) || action.equals(SALJI_NISTA)) {
			if (getLastFocusedForm() != porukaParamVUListaForm)
				return false;
			// The head must be stable and hold a record, because the procedure call reads its
			// F.sifVU; the list must also be stable, since it is refetched afterwards.
			if (!porukaParamVUListaForm.getFsa().isStableState() || !porukaParamVUGlavaForm.getFsa().isStableState()
 					|| !porukaParamVUGlavaForm.getFsa().isDataState())
				return false;
		}

		return super.isActionPermittedByFrame(action);
	}

	@Override
	public void executeCustomAction(String action) {
		if (action.equals(SALJI_SVE)) {
			if (MessageDialog.askConfirm(this,
					"Svi postojeći predlošci će se dodati (ukoliko ne postoje) i omogućiti.\nTrenutno evidentirani predlošci će se isto omogućiti.\nŽelite li nastaviti?",
					"Omogući slanje")) {
				// For a head sifVU of 42 this builds EXECUTE PROCEDURE dodajSvePorukeZaVU (42,
				// 'D'), and the refetch then shows the rows the procedure touched; if the user
				// declines the dialog, nothing runs.
				String proc_call = "EXECUTE PROCEDURE dodajSvePorukeZaVU ("
						+ porukaParamVUGlavaForm.getFormField("F.sifVU").getWrapperField().getIntValue() + ", 'D')";
				try {
					DbStatement.executeUpdateAndRelease(proc_call);
					porukaParamVUListaForm.refetch();
				} catch (SQLException e) {
					// A failed call is reported through the frame message, and the list is not
					// refetched.
					setMessage(e);
				}
			}
		} else if (action.equals(SALJI_NISTA)) {
			if (MessageDialog.askConfirm(this,
					"Svi postojeći predlošci će se dodati (ukoliko ne postoje) i onemogućiti.\nTrenutno evidentirani predlošci će se isto onemogućiti.\nŽelite li nastaviti?",
					"Onemogući slanje")) {
				// Same call as above, with flag 'N' in place of 'D'.
				String proc_call = "EXECUTE PROCEDURE dodajSvePorukeZaVU ("
						+ porukaParamVUGlavaForm.getFormField("F.sifVU").getWrapperField().getIntValue() + ", 'N')";
				try {
					DbStatement.executeUpdateAndRelease(proc_call);
					porukaParamVUListaForm.refetch();
				} catch (SQLException e) {
					setMessage(e);
				}
			}
		}
	}

}

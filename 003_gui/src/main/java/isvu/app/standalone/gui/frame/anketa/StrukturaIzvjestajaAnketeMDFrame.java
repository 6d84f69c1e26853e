/*
 * Builds a four-level master-detail window for a survey's teacher report: the survey head, its
 * report elements, the questions of each element and the answers to each question, stacked in
 * nested split panes. init creates the forms, links each level's key to the next through
 * bindMDForms and multi-form QBE paths, and attaches lookup windows. A custom publish action is
 * allowed only when the forms are stable. In one unit of work it writes the survey's structure XML
 * and report XML into the AnketaXslWrapper table, using default XSL texts on first publication and
 * updating afterwards, and marks the survey published.
 */
package isvu.app.standalone.gui.frame.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.ConversionException;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.anketa.AnketniObrazacGlavaForm;
import isvu.app.standalone.gui.form.anketa.OdgovorIzvjestajaAnketeListaForm;
import isvu.app.standalone.gui.form.anketa.PitanjeElementaIzvjestajaAnketeListaForm;
import isvu.app.standalone.gui.form.anketa.StrukturaIzvjestajaAnketeForm;
import isvu.db.wrapper.anketa.AnketaWrapper;
import isvu.db.wrapper.anketa.AnketaXslWrapper;
import isvu.db.wrapper.anketa.DefaultAnketaXslWrapper;
import isvu.db.wrapper.basic.SastavAnketaWrapper;
import isvu.util.xml.anketa.izvjestajnastavnik.strukturaankete.StrukturaAnketeXMLHelper;
import isvu.util.xml.anketa.izvjestajnastavnik.strukturaizvjestaja.StrukturaIzvjestajaXMLHelper;

import java.sql.SQLException;

import javax.swing.JComponent;
import javax.xml.bind.JAXBException;

public class StrukturaIzvjestajaAnketeMDFrame extends ClassicFormFrame {

	// Windows
	public static final String ANKETAVU_LISTA_NAME =
			"anketaVU_lista";
	public static final String ANKETAVU_LISTA_TITLE =
			"Lista - Anketa za VU";
	/**
	 * The _CLASS strings here and below are fully qualified class names kept as plain text, so the
	 * compiler does not catch a rename or move of those frame classes.
	 */
	public static final String ANKETAVU_LISTA_CLASS =
			"isvu.app.standalone.gui.frame.anketa.AnketniObrazacGlavaListaFrame";

	/**
	 * Each lookup window comes as a NAME/TITLE/MENU/CLASS set for the free form plus a second set
	 * for its list (_LISTA) variant; init passes both sets to bindLookup with the same key arrays.
	 */
	public static final String ORGJED_NAME =
			"orgJed";
	public static final String ORGJED_TITLE =
			"Ustrojstvena jedinica";
	public static final String ORGJED_MENU =
			"Ustrojstvena jedinica";
	public static final String ORGJED_CLASS =
			"isvu.app.standalone.gui.frame.basic.OrgJedFrame";

	public static final String ORGJED_LISTA_NAME =
			"orgJed_lista";
	public static final String ORGJED_LISTA_TITLE =
			"Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_MENU =
			"Lista - Ustrojstvena jedinica";
	public static final String ORGJED_LISTA_CLASS =
			"isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

	public static final String OBJEKTPROCJENA_NAME =
			"objekt_procjena";
	public static final String OBJEKTPROCJENA_TITLE =
			"Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_MENU =
			"Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_CLASS =
			"isvu.app.standalone.gui.frame.basic.ObjektProcjenaFrame";

	public static final String OBJEKTPROCJENA_LISTA_NAME =
			"objekt_procjena_lista";
	public static final String OBJEKTPROCJENA_LISTA_TITLE =
			"Lista - Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_LISTA_MENU =
			"Lista - Anketom se procjenjuje";
	public static final String OBJEKTPROCJENA_LISTA_CLASS = 
			"isvu.app.standalone.gui.frame.basic.ObjektProcjenaListaFrame";

	public static final String TIPELEMENTIZVJESTAJAANKETE_NAME =
			"tipElementIzvjestajaAnkete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_TITLE =
			"Tip elementa izvje\u0161taja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_MENU =
			"Tip elementa izvje\u0161taja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_CLASS =
			"isvu.app.standalone.gui.frame.anketa.TipElementIzvjestajaAnketeFrame";

	public static final String TIPELEMENTIZVJESTAJAANKETE_LISTA_NAME =
			"tipElementIzvjestajaAnkete_lista";
	public static final String TIPELEMENTIZVJESTAJAANKETE_LISTA_TITLE =
			"Lista - Tip elementa izvje\u0161taja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_LISTA_MENU =
			"Lista - Tip elementa izvje\u0161taja ankete";
	public static final String TIPELEMENTIZVJESTAJAANKETE_LISTA_CLASS =
			"isvu.app.standalone.gui.frame.anketa.TipElementIzvjestajaAnketeListaFrame";

	public static final String ELEMENTGRUPAPITANJA_NAME =
			"elementGrupaPitanja";
	public static final String ELEMENTGRUPAPITANJA_TITLE =
			"Grupa pitanja";
	public static final String ELEMENTGRUPAPITANJA_MENU =
			"Grupa pitanja";
	public static final String ELEMENTGRUPAPITANJA_CLASS =
			"isvu.app.standalone.gui.frame.anketa.ElementFrame";

	public static final String ELEMENTGRUPAPITANJA_LISTA_NAME =
			"elementGrupaPitanja_lista";
	public static final String ELEMENTGRUPAPITANJA_LISTA_TITLE =
			"Lista - Grupa pitanja";
	public static final String ELEMENTGRUPAPITANJA_LISTA_MENU =
			"Lista - Grupa pitanja";
	public static final String ELEMENTGRUPAPITANJA_LISTA_CLASS =
			"isvu.app.standalone.gui.frame.anketa.ElementListaFrame";

	// Forms
	protected AnketniObrazacGlavaForm anketniObrazacGlavaForm;
	/**
	 * These forms are created only in init; isActionPermittedByFrame, executeCustomAction and
	 * customizeOpening dereference them, so they rely on init having run first.
	 */
	protected StrukturaIzvjestajaAnketeForm strukturaIzvjestajaAnketeForm;
	protected PitanjeElementaIzvjestajaAnketeListaForm pitanjeElementaIzvjestajaAnketeListaForm;
	protected OdgovorIzvjestajaAnketeListaForm odgovorIzvjestajaAnketeListaForm;
	
	protected void init() {
		// The head form is read-only here: edit, delete and insert are refused by exact label
		// match, shortcut key text included, and every other action falls back to the form's own
		// rule.
		anketniObrazacGlavaForm = new AnketniObrazacGlavaForm(this) {
			protected boolean isActionPermittedRoot(String action) {
				if (action.equals("Izmijeni (F9)")
						|| action.equals("Obri\u0161i (F3)")
						|| action.equals("Unesi (F8)")) {
					return false;
				} else {
					return super.isActionPermittedRoot(action);
				}
			}
		};
		addForm(anketniObrazacGlavaForm);
		
		strukturaIzvjestajaAnketeForm = new StrukturaIzvjestajaAnketeForm(this,
				"Elementi izvje\u0161taja za nastavnike");
		addForm(strukturaIzvjestajaAnketeForm);
		
		// The questions list refuses only insert, and the answers list below refuses delete and
		// insert; all other actions fall through to the inherited isActionPermittedMD.
		pitanjeElementaIzvjestajaAnketeListaForm =
				new PitanjeElementaIzvjestajaAnketeListaForm(this,
						"Pitanja za element izvje\u0161taja") {
					protected boolean isActionPermittedMD(String action) {
						if (action.equals("Unesi (F8)")) {
							return false;
						} else {
							return super.isActionPermittedMD(action);
						}
					}
				};
		addForm(pitanjeElementaIzvjestajaAnketeListaForm);

		odgovorIzvjestajaAnketeListaForm =
				new OdgovorIzvjestajaAnketeListaForm(this,
						"Odgovori na pitanje za element izvje\u0161taja") {
					protected boolean isActionPermittedMD(String action) {
						if (action.equals("Obri\u0161i (F3)")
								|| action.equals("Unesi (F8)")) {
							return false;
						} else {
							return super.isActionPermittedMD(action);
						}					
					}
				};
		addForm(odgovorIzvjestajaAnketeListaForm);
		
		// From top to bottom the layout is head, then structure, then questions above answers. sp3
		// must be built before sp2, and sp2 before sp1, because each container is placed inside
		// the next.
		SplitFrameContainer sp3 = new SplitFrameContainer(1);
		sp3.addTopFrameComponent(pitanjeElementaIzvjestajaAnketeListaForm);
		sp3.addBottomFrameComponent(odgovorIzvjestajaAnketeListaForm);
		
		SplitFrameContainer sp2 = new SplitFrameContainer();
		sp2.addTopFrameComponent(strukturaIzvjestajaAnketeForm);
		sp2.addBottomFrameComponent(sp3);
		
		SplitFrameContainer sp1 = new SplitFrameContainer();
		sp1.addTopFrameComponent(anketniObrazacGlavaForm);
		sp1.addBottomFrameComponent(sp2);
		
		addFrameComponent(sp1);
		
		bindList(ANKETAVU_LISTA_NAME,
				ANKETAVU_LISTA_TITLE,
				ANKETAVU_LISTA_CLASS);
		
		// Each detail form is enabled for multi-form query and linked to its master by the path of
		// the detail's reference to that master: structure to survey, question to structure,
		// answer to survey question.
		strukturaIzvjestajaAnketeForm.setMultiFormQueryEnabled(true);
		anketniObrazacGlavaForm.addMultiformQbeConnection(strukturaIzvjestajaAnketeForm,
				"/strukturaIzvjestajaAnkete/anketa");

		pitanjeElementaIzvjestajaAnketeListaForm.setMultiFormQueryEnabled(true);
		strukturaIzvjestajaAnketeForm.addMultiformQbeConnection(pitanjeElementaIzvjestajaAnketeListaForm,
				"/pitanjeElementaIzvjestajaAnkete/strukturaIzvjestajaAnkete");

		odgovorIzvjestajaAnketeListaForm.setMultiFormQueryEnabled(true);
		pitanjeElementaIzvjestajaAnketeListaForm.addMultiformQbeConnection(odgovorIzvjestajaAnketeListaForm,
				"/odgovorIzvjestajaAnkete/odgovorPitanjeAnketa");

		// The first array holds the master's key fields and the second the detail's. At the top
		// level the head's F.sifElement is paired with the structure's F.sifAnketa, so the head's
		// element key serves as the survey key. The lower levels pair fields of the same name.
		Object[] bf1 = { "F.sifElement" };
		Object[] bf2 = { "F.sifAnketa" };
		bindMDForms(anketniObrazacGlavaForm, strukturaIzvjestajaAnketeForm, bf1, bf2);

		Object[] bf3 = { "F.sifStrukturaIzvjestajaAnkete" };
		Object[] bf4 = { "F.sifStrukturaIzvjestajaAnkete" };
		bindMDForms(strukturaIzvjestajaAnketeForm, pitanjeElementaIzvjestajaAnketeListaForm, bf3, bf4);

		Object[] bf5 = { "F.sifPitanje" };
		Object[] bf6 = { "F.sifPitanje" };
		bindMDForms(pitanjeElementaIzvjestajaAnketeListaForm, odgovorIzvjestajaAnketeListaForm, bf5, bf6);
		
		// Each lookup key pair repeats one field name, because the form's foreign-key field and
		// the looked-up window's key share that name.
		Object[] bfFkOrgJed = { "F.sifOrgJed" };
		Object[] bfPkOrgJed = { "F.sifOrgJed" };

		Object[] bfPkObjektProcjena = { "F.sifObjektProcjena" };
		Object[] bfFkObjektProcjena = { "F.sifObjektProcjena" };

		Object[] bfFkTipElementIzvjestaja = { "F.sifTipElementIzvjestaja" };
		Object[] bfPkTipElementIzvjestaja = { "F.sifTipElementIzvjestaja" };
		
		Object[] bfFkElement = { "F.sifElement" };
		Object[] bfPkElement = { "F.sifElement" };

		// The head form gets the org-unit and assessment-object lookups, and the structure form
		// gets the report-element-type and question-group lookups. Each lookup is bound twice,
		// once as a free form and once as a grid list, over identical key arrays.
		bindLookup("Lookup free",
				ORGJED_TITLE, ORGJED_NAME, ORGJED_MENU, ORGJED_CLASS,
				anketniObrazacGlavaForm,
				bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup grid",
				ORGJED_LISTA_TITLE, ORGJED_LISTA_NAME, ORGJED_LISTA_MENU,
				ORGJED_LISTA_CLASS,
				anketniObrazacGlavaForm,
				bfFkOrgJed, bfPkOrgJed);

		bindLookup("Lookup free",
				OBJEKTPROCJENA_TITLE, OBJEKTPROCJENA_NAME, OBJEKTPROCJENA_MENU,
				OBJEKTPROCJENA_CLASS,
				anketniObrazacGlavaForm,
				bfFkObjektProcjena, bfPkObjektProcjena);

		bindLookup("Lookup grid",
				OBJEKTPROCJENA_LISTA_TITLE, OBJEKTPROCJENA_LISTA_NAME, OBJEKTPROCJENA_LISTA_MENU,
				OBJEKTPROCJENA_LISTA_CLASS,
				anketniObrazacGlavaForm,
				bfFkObjektProcjena, bfPkObjektProcjena);

		bindLookup("Lookup free",
				TIPELEMENTIZVJESTAJAANKETE_TITLE, TIPELEMENTIZVJESTAJAANKETE_NAME, TIPELEMENTIZVJESTAJAANKETE_MENU,
				TIPELEMENTIZVJESTAJAANKETE_CLASS,
				strukturaIzvjestajaAnketeForm,
				bfFkTipElementIzvjestaja, bfPkTipElementIzvjestaja);

		bindLookup("Lookup grid",
				TIPELEMENTIZVJESTAJAANKETE_LISTA_TITLE, TIPELEMENTIZVJESTAJAANKETE_LISTA_NAME, TIPELEMENTIZVJESTAJAANKETE_LISTA_MENU,
				TIPELEMENTIZVJESTAJAANKETE_LISTA_CLASS,
				strukturaIzvjestajaAnketeForm,
				bfFkTipElementIzvjestaja, bfPkTipElementIzvjestaja);

		bindLookup("Lookup free",
				ELEMENTGRUPAPITANJA_TITLE, ELEMENTGRUPAPITANJA_NAME, ELEMENTGRUPAPITANJA_MENU,
				ELEMENTGRUPAPITANJA_CLASS,
				strukturaIzvjestajaAnketeForm,
				bfFkElement, bfPkElement);

		bindLookup("Lookup grid",
				ELEMENTGRUPAPITANJA_LISTA_TITLE, ELEMENTGRUPAPITANJA_LISTA_NAME, ELEMENTGRUPAPITANJA_LISTA_MENU,
				ELEMENTGRUPAPITANJA_LISTA_CLASS,
				strukturaIzvjestajaAnketeForm,
				bfFkElement, bfPkElement);		
	}
	
	/**
	 * Publishing requires that the head and structure forms both hold data and are stable, and
	 * that the question and answer lists are stable; if any of these fails, the action is refused.
	 * Otherwise the inherited check still decides.
	 */
	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(OBJAVA_IZVJESTAJA)) {
			if (!anketniObrazacGlavaForm.getFsa().isDataState()
					|| !anketniObrazacGlavaForm.getFsa().isStableState()
					|| !strukturaIzvjestajaAnketeForm.getFsa().isDataState()
					|| !strukturaIzvjestajaAnketeForm.getFsa().isStableState()
					|| !pitanjeElementaIzvjestajaAnketeListaForm.getFsa().isStableState()
					|| !odgovorIzvjestajaAnketeListaForm.getFsa().isStableState())
				return false;
		}
		return super.isActionPermittedByFrame(action);
	}
	
	/**
	 * This label doubles as the action key: the button, isActionPermittedByFrame and
	 * executeCustomAction all compare against this string, so changing the text affects all three
	 * at once.
	 */
	private static String OBJAVA_IZVJESTAJA = "Objavi izvje\u0161taj za nastavnike";

	public void addCustomToolbarButtons() {
		
		// GUI version 1 gets a toolbar button and any other version a sidebar link in the "Alati"
		// pane; both use the same OBJAVA_IZVJESTAJA label.
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarButton(new ControlButton(OBJAVA_IZVJESTAJA));
		} else {
			addCustomSideBarTaskPane("Alati", new JComponent[] {
					createLinkButtonForSideBar(OBJAVA_IZVJESTAJA)
			});
			
		}
		
	}

	public void executeCustomAction(String action) {
		if (action.equals(OBJAVA_IZVJESTAJA)) {
			AnketaXslWrapper axw = new AnketaXslWrapper();
			SmallintField cnt = new SmallintField();
			
			try {
				// All work up to commitWork runs in one unit of work, and each of the three caught
				// exceptions rolls it back before reporting.
				beginWork("OBJAVA_ANKETNOG_OBRASCA");
				
				// Counts the existing XSL rows for the survey key taken from the head's
				// F.sifElement. The result in cnt chooses between insert and update below: 0 leads
				// to an insert with default texts, 1 to an update.
				DbStatement.executeSelectIntoAndRelease(
						"SELECT COUNT(*) FROM " + axw.getTableSelectName()
								+ " WHERE sifAnketa = "
								+ anketniObrazacGlavaForm.getFormField("F.sifElement")
								.getWrapperField().getQuotedFormatted(),
								new WrapperField[] { cnt });
				
				String xmlStrukturaAnkete = null;
				// Both XML documents are built from the survey key before any wrapper field is
				// set, so a JAXBException here skips every write and goes straight to rollback.
				xmlStrukturaAnkete = StrukturaAnketeXMLHelper
						.getStrukturaAnkete(anketniObrazacGlavaForm
								.getFormField("F.sifElement")
								.getWrapperField().getIntValue());
				String xmlStrukturaIzvjestaja = null;
				xmlStrukturaIzvjestaja = StrukturaIzvjestajaXMLHelper
						.getStrukturaIzvjestaja(anketniObrazacGlavaForm
								.getFormField("F.sifElement")
								.getWrapperField().getIntValue());
				
				// When a row already exists, the three assignments below are made with mod
				// recording switched on, and it is switched off again before the update branch.
				if (cnt.getIntValue() != 0)
					axw.setModRecording(true);
				
				axw.sifAnketa.setValue(anketniObrazacGlavaForm
						.getFormField("F.sifElement")
						.getWrapperField().getIntValue());
				axw.xmlStrukturaAnkete.setValue(xmlStrukturaAnkete);
				axw.xmlStrukturaIzvjestajNast.setValue(xmlStrukturaIzvjestaja);
				
				if (cnt.getIntValue() != 0)
					axw.setModRecording(false);
				
				// On first publication the six XSL texts are copied from the default record with
				// key 1, loaded by fetchRest, and the row is then inserted. Later publications
				// take the update branch and set none of the XSL fields.
				if (cnt.getIntValue() == 0) {
					DefaultAnketaXslWrapper daxWrapper =
							new DefaultAnketaXslWrapper();
					daxWrapper.sifDefaultAnketaXSL.setValue(1);
					daxWrapper.fetchRest();
					
					axw.xslProracunNast.setValue(daxWrapper.xslProracunNast
							.getFormatted());
					axw.xslProracunVU.setValue(daxWrapper.xslProracunVU
							.getFormatted());
					axw.xslProracunDodatakZaNastVU.setValue(daxWrapper.xslProracunDodatakZaNastVU
							.getFormatted());
					axw.xslProracunUni.setValue(daxWrapper.xslProracunUni
							.getFormatted());
					axw.xslProracunDodatakZaNastUni.setValue(daxWrapper.xslProracunDodatakZaNastUni
							.getFormatted());
					axw.xslIzvjestajNast.setValue(daxWrapper.xslIzvjestajNast
							.getFormatted());
					
					axw.insert();
				} else {
					axw.update();
				}
				
				AnketaWrapper aw = new AnketaWrapper();

				// The published flag becomes 'D' only when it currently reads "N"; any other value
				// is left unchanged. The survey key is placed into the statement as quoted
				// formatted text.
				if(anketniObrazacGlavaForm
						.getFormField("F.objavljena")
						.getWrapperField().getFormatted().equals("N")){
					DbStatement.executeUpdateAndRelease("UPDATE "+aw.getTable().getUpdateName()+" SET objavljena = 'D' WHERE sifAnketa = "+anketniObrazacGlavaForm.getFormField("F.sifElement").getWrapperField().getQuotedFormatted());

				}
					
				
				// Refetching the head form before the commit makes the window show the new
				// published flag.
				anketniObrazacGlavaForm.refetch();
				
				commitWork();
				
				MessageDialog.information("Izvje\u0161taj za nastavnika uspje\u0161no je objavljen.\n\nKako bi vidjeli izvje\u0161taj za nastavnika potrebno je \nobraditi rezultate ankete i pokrenuti pregled \nizvje\u0161taja za nastavnike u prozoru 'Anketa za VU'","Potvrda objave");
				
			} catch (SQLException e) {
				// Each handler first attempts a rollback, and a failing rollback is reported
				// through setMessage. The original error is still reported afterwards: SQL errors
				// through setMessage, conversion and XML errors through an error dialog.
				try {
					rollbackWork();
				} catch (SQLException e1) {
					setMessage(e1);
				}
				setMessage(e);
			} catch (ConversionException e) {
				try {
					rollbackWork();
				} catch (SQLException e1) {
					setMessage(e1);
				}
				MessageDialog.error("Pogre\u0161ka kod objave izvje\u0161taja za nastavnika (pogre\u0161ka u konverziji podataka).");
			} catch (JAXBException e) {
				try {
					rollbackWork();
				} catch (SQLException e1) {
					setMessage(e1);
				}
				MessageDialog.error("Pogre\u0161ka kod objave izvje\u0161taja za nastavnika (pogre\u0161ka kod pretvaranja XML dokumenta).");
			}
		}
	}
	
	protected void customizeOpening() {
		// childForm is cast for every child that opens, but the restriction is applied only to the
		// question-group windows, free or list; other lookups open unfiltered.
		ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
		if (lastChild.getName().equals(ELEMENTGRUPAPITANJA_LISTA_NAME)
				|| lastChild.getName().equals(ELEMENTGRUPAPITANJA_NAME)) {
			FormField ff1 = anketniObrazacGlavaForm.getFormField("F.sifElement");
			WrapperField wf1 = ff1.getWrapperField();
			
			SastavAnketaWrapper saw = new SastavAnketaWrapper();
			
			// restrict the lookup to question groups contained in the selected survey's hierarchy
			String dodatniUvjet = "--table--.tipElement = 2 "
				+" AND sifElement IN (SELECT sifPodElement FROM "
				+ saw.getTableSelectName()
				+ " START WITH sifNadElement = " + wf1.getQuotedFormatted()
				+ " CONNECT BY PRIOR sifPodElement = sifNadElement)";
			
			// The condition becomes the child wrapper's predefined WHERE part. Example: with
			// survey key 7, only elements of type 2 that are reached by walking the SastavAnketa
			// hierarchy down from sifNadElement = 7 qualify.
			childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
		}
	}
}

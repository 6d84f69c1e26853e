/*
 * Builds a report frame with a header form on top and four read-only grid forms in tabs below.
 * Each grid is bound master-detail to the header on F.sifVU and F.akGodina. A sidebar label shows
 * the explanatory text for whichever grid last took focus. A sidebar link asks for a directory and
 * exports each grid, together with the header's leading fields, to its own .xls file. Each export
 * runs as a LongJobThread inside a LongJobDialog. The export action is enabled only while the
 * header is stable and holds data and all four grids are stable.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.app.standalone.gui.report.MDFrameReportExcelFlat;
import hr.fer.zpm.app.standalone.gui.util.DirFileChooser;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;

import isvu.app.standalone.gui.form.stud.IzvjestajPPUBucosiListaForm;
import isvu.app.standalone.gui.form.stud.IzvjestajPPUGlavaForm;
import isvu.app.standalone.gui.form.stud.IzvjestajPPUPrvaGodinaStarijiListaForm;
import isvu.app.standalone.gui.form.stud.IzvjestajPPUVisaGodina55ListaForm;
import isvu.app.standalone.gui.form.stud.IzvjestajPPUVisaGodinaInv30ListaForm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * The frame IzvjestajPPUMDFrame displays a tabbed multi-document frame.
 */
public class IzvjestajPPUMDFrame extends ClassicFormFrame {
	/**
	 * Master form: its first four fields open every exported report, and its F.sifVU and
	 * F.akGodina values drive all four grids.
	 */
	private IzvjestajPPUGlavaForm izvjestajPPUGlava;
	private IzvjestajPPUBucosiListaForm izvjestajPPUBrucosiLista;
	private IzvjestajPPUPrvaGodinaStarijiListaForm izvjestajPPUPrvaGodinaStarijiLista;
	private IzvjestajPPUVisaGodina55ListaForm izvjestajPPUVisaGodina55Lista;
	private IzvjestajPPUVisaGodinaInv30ListaForm izvjestajPPUVisaGodinaInv30Lista;
	/**
	 * Sidebar label; refreshInfoLabel swaps its text to the INFO_ string of the focused grid.
	 */
	private JLabel infoLabel = new JLabel();

	/**
	 * The leading "<html>" makes JLabel render the text as HTML, so each <br> forces a line break
	 * in the narrow sidebar.
	 */
	private static final String INFO_BRUCOSI = "<html>U prvom okviru su <br> prikazani studenti koji prvi <br>put upisuju prvu godinu i <br>nisu prije studirali.";

	private static final String INFO_PRVA_GODINA_STARIJI = "<html>U drugom okviru su<br>prikazani studenti prve<br> godine koji su studirali<br>drugdje, nisu završili studij,<br>a stariji su od 25, ili su<br>maturirali prije više od<br>5 godina.";

	private static final String INFO_VISA_GODINA_55 = "<html>U trećem okviru su<br>prikazani studenti više<br>godine koji su u prethodnoj<br>godini osvojili 55 ili više<br>ECTS bodova.";

	private static final String INFO_VISA_GODINA_INV_30 = "<html>U četvrtom okviru su <br>prikazani studenti više <br>godine s invaliditetom, koji <br>su u prethodnoj godini <br>osvojili 30 ili više ECTS<br>bodova.";

	private final String IZVJESTAJ_MENU = "Spremanje izvještaja";

	/**
	 * This one constant is the link text and also the action string matched in executeCustomAction
	 * and isActionPermittedByFrame.
	 */
	private final String IZRADI = "Spremi izvještaje u mapu";

	/**
	 * Initializes frame content.
	 */
	protected void init() {

		izvjestajPPUGlava = new IzvjestajPPUGlavaForm(this);

		// Anonymous subclass returns false for the insert, edit, fetch and delete labels, making
		// the grid read-only in this frame. Matching is by exact label text including the key
		// hint, so a relabelled action would not be blocked.
		izvjestajPPUBrucosiLista = new IzvjestajPPUBucosiListaForm(this) {
			protected boolean isActionPermittedMD(String action) {
				if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)")
						|| action.equals("Obriši (F3)")) {
					return false;
				}

				return super.isActionPermittedMD(action);
			}

		};

		izvjestajPPUPrvaGodinaStarijiLista = new IzvjestajPPUPrvaGodinaStarijiListaForm(this) {
			protected boolean isActionPermittedMD(String action) {
				if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)")
						|| action.equals("Obriši (F3)")) {
					return false;
				}

				return super.isActionPermittedMD(action);
			}

		};

		izvjestajPPUVisaGodina55Lista = new IzvjestajPPUVisaGodina55ListaForm(this) {
			protected boolean isActionPermittedMD(String action) {
				if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)")
						|| action.equals("Obriši (F3)")) {
					return false;
				}

				return super.isActionPermittedMD(action);
			}

		};

		izvjestajPPUVisaGodinaInv30Lista = new IzvjestajPPUVisaGodinaInv30ListaForm(this) {
			protected boolean isActionPermittedMD(String action) {
				if (action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Dohvati (F7)")
						|| action.equals("Obriši (F3)")) {
					return false;
				}

				return super.isActionPermittedMD(action);
			}

		};

		// Fixes the column order of all four grids so users cannot drag headers around.
		izvjestajPPUBrucosiLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		izvjestajPPUPrvaGodinaStarijiLista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		izvjestajPPUVisaGodina55Lista.getTablePanel().getTableHeader().setReorderingAllowed(false);
		izvjestajPPUVisaGodinaInv30Lista.getTablePanel().getTableHeader().setReorderingAllowed(false);

		// The header is registered first, then the four grids in tab order.
		addForm(izvjestajPPUGlava);
		addForm(izvjestajPPUBrucosiLista);
		addForm(izvjestajPPUPrvaGodinaStarijiLista);
		addForm(izvjestajPPUVisaGodina55Lista);
		addForm(izvjestajPPUVisaGodinaInv30Lista);

		// Layout: the header sits in the top split, and the tabbed container holding the four
		// grids sits in the bottom split.
		SplitFrameContainer sp1 = new SplitFrameContainer();

		sp1.addTopFrameComponent(izvjestajPPUGlava);

		TabbedFrameContainer tabbedFrameContainer = new TabbedFrameContainer();
		tabbedFrameContainer.addFrameComponent(izvjestajPPUBrucosiLista, "Prva godina prvi put");

		tabbedFrameContainer.addFrameComponent(izvjestajPPUPrvaGodinaStarijiLista, "Prva godina drugdje, stariji");

		tabbedFrameContainer.addFrameComponent(izvjestajPPUVisaGodina55Lista, "Viša godina, >=55 ECTS");

		tabbedFrameContainer.addFrameComponent(izvjestajPPUVisaGodinaInv30Lista,
				"Viša godina, invaliditet, >=30 ECTS");

		sp1.addBottomFrameComponent(tabbedFrameContainer);
		addFrameComponent(sp1);

		// The same array serves as both master and detail key list, so both forms must use these
		// exact field names.
		final Object[] bf1 = new Object[] { "F.sifVU", "F.akGodina" };

		// Each grid is bound separately to the same header, so all four follow the header's
		// current row.
		bindMDForms(izvjestajPPUGlava, izvjestajPPUBrucosiLista, bf1, bf1);
		bindMDForms(izvjestajPPUGlava, izvjestajPPUPrvaGodinaStarijiLista, bf1, bf1);
		bindMDForms(izvjestajPPUGlava, izvjestajPPUVisaGodina55Lista, bf1, bf1);
		bindMDForms(izvjestajPPUGlava, izvjestajPPUVisaGodinaInv30Lista, bf1, bf1);

	}

	/**
	 * Sets last focused form to provided form.
	 * 
	 * @param lastForm
	 *            <code>ScreenForm</code> to set as last focused form - i.e.
	 *            form which holds focus
	 * @see hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame#setLastFocusedForm(hr.fer.zpm.app.standalone.gui.form.ScreenForm)
	 */
	public void setLastFocusedForm(ScreenForm lastForm) {
		// Super runs first so lastFocusedForm already holds the new form when refreshInfoLabel
		// reads it.
		super.setLastFocusedForm(lastForm);

		refreshInfoLabel();
	}

	/**
	 * Add custom buttons on sidebar.
	 */
	public void addCustomToolbarButtons() {
		addCustomSideBarTaskPane("Informacije o podacima", new JComponent[] { infoLabel });

		// Starts with the first tab's text, matching the tab shown on opening.
		infoLabel.setText(INFO_BRUCOSI);

		addCustomSideBarTaskPane(IZVJESTAJ_MENU, new JComponent[] { createLinkButtonForSideBar(IZRADI) });

	}

	/**
	 * Refreshes information label shown on the left sidebar.
	 */
	private void refreshInfoLabel() {
		// If the header or any other form is focused, no branch matches and the label keeps its
		// previous text.
		if (lastFocusedForm.equals(izvjestajPPUBrucosiLista)) {
			infoLabel.setText(INFO_BRUCOSI);
		} else if (lastFocusedForm.equals(izvjestajPPUPrvaGodinaStarijiLista)) {
			infoLabel.setText(INFO_PRVA_GODINA_STARIJI);
		} else if (lastFocusedForm.equals(izvjestajPPUVisaGodina55Lista)) {
			infoLabel.setText(INFO_VISA_GODINA_55);
		} else if (lastFocusedForm.equals(izvjestajPPUVisaGodinaInv30Lista)) {
			infoLabel.setText(INFO_VISA_GODINA_INV_30);
		}
	}

	public void executeCustomAction(String action) {
		if (action.equals(IZRADI)) {
			// The chooser starts in the directory stored under this frame's "user.dir" property;
			// cancelling returns without writing anything.
			String path = UserPropertyManager.getUserProperty(getPropertyName("user.dir"));
			JFileChooser fc = new DirFileChooser(new File(path));
			if (fc.showDialog(null, "Prihvati") != JFileChooser.APPROVE_OPTION) {
				return;
			}
			
			path = fc.getSelectedFile().getAbsolutePath();
			
			String fileName = "izvjestajPPUBrucosi.xls";
			// The reports are written in fixed tab order into the chosen directory. Each path
			// joins the directory and a fixed .xls name with the platform separator. Only the last
			// call passes true, so the success message appears once.
			napraviIzvještaj(path+System.getProperty("file.separator")
							 +fileName+
							 System.getProperty("file.separator"),							 
							 izvjestajPPUBrucosiLista, false);
			
			fileName = "izvjestajPPUPrvaGodinaStariji.xls";
			napraviIzvještaj(path+System.getProperty("file.separator")
					 		 +fileName+
					 		 System.getProperty("file.separator"), 		 
					 		 izvjestajPPUPrvaGodinaStarijiLista, 
					 		 false);
			
			fileName = "izvjestajPPUVisaGodina55.xls";
			napraviIzvještaj(path+System.getProperty("file.separator")
					 	     +fileName+
					 	     System.getProperty("file.separator"), 		 
					 	     izvjestajPPUVisaGodina55Lista, 
					 	     false);
			
			fileName = "izvjestajPPUVisaGodinaInv30.xls";
			napraviIzvještaj(path+System.getProperty("file.separator")
					 		 +fileName+
					 		 System.getProperty("file.separator"),		 		 
					 		 izvjestajPPUVisaGodinaInv30Lista,
					 		 true);
		}
	}

	/**
	 * Selects the exported columns: header field indices 0–3 and grid field indices 2–11. A header
	 * with fewer than four fields contributes all of them. For example, a grid with 8 fields
	 * contributes indices 2 to 7, which is six fields.
	 */
	private void napraviIzvještaj(final String pathName, GridForm gridForm, final boolean isFinalReport) {
		
		List<String> checkedFFNames = new ArrayList<String>();
		List<String> checkedFormNames = new ArrayList<String>();
		
		for (int i = 0; i < izvjestajPPUGlava.getFormFields().size(); i++) {
			if (i <= 3) {
				FormField f = izvjestajPPUGlava.getFormField(i);
				checkedFFNames.add(f.getFullName());
			}
		}
		// Form names are listed header first, then the grid, telling the exporter which forms the
		// chosen fields belong to.
		checkedFormNames.add(izvjestajPPUGlava.getFullName());

		for (int i = 0; i < gridForm.getFormFields().size(); i++) {
			if (i >= 2 && i <= 11) {
				FormField f = gridForm.getFormField(i);
				checkedFFNames.add(f.getFullName());
			}
		}
		checkedFormNames.add(gridForm.getFullName());

		// Declared final so the anonymous job class can capture them.
		final MDFrameReportExcelFlat excel = new MDFrameReportExcelFlat(checkedFFNames, checkedFormNames);
		final ClassicFormFrame frame = this;

		// The job writes the report to pathName with fixed export options. It records result 0 on
		// success, or -1 with the exception as result object on any failure. super.run() is called
		// after either outcome.
		LongJobThread job = new LongJobThread() {
			public void run() {
				try {
					excel.createAndShowReport("Duga imena stupaca", "Bez ispisa naziva tablica", false, frame, null,
							false, true, pathName);
					dialog.setResult(0);
				} catch (Exception e) {
					dialog.setResult(-1);
					dialog.setResultObject(e);
				}

				super.run();
			}
		};

		// Every failed report shows an error; the success information is shown only when
		// isFinalReport is true.
		LongJobDialog d = new LongJobDialog(getMainFrame(), this, "Izrada izvještaja o programskim ugovorima", null,
				0) {
			public void messageError() {
				MessageDialog.error(parentComponent, "Pogreška prilikom izrade izvještaja.",
						"Izrada izvještaja nije uspjela");
			}

			public void messageOK() {
				if(isFinalReport){
					MessageDialog.information("Izvještaj o programskim ugovorima uspješno je napravljen.");
				}
			}
		};
		// The job must be attached before startJob is called.
		d.setJob(job);
		d.startJob();
	}

	protected boolean isActionPermittedByFrame(String action) {
		if (action.equals(IZRADI)) {
			// Besides the data check on the header, all four grids must be stable; actions other
			// than IZRADI fall through to the superclass rule.
			return izvjestajPPUGlava.getFsa().isStableState() && izvjestajPPUGlava.getFsa().isDataState()
					&& izvjestajPPUBrucosiLista.getFsa().isStableState()
					&& izvjestajPPUPrvaGodinaStarijiLista.getFsa().isStableState()
					&& izvjestajPPUVisaGodina55Lista.getFsa().isStableState()
					&& izvjestajPPUVisaGodinaInv30Lista.getFsa().isStableState();
		}

		return super.isActionPermittedByFrame(action);
	}

}

/*
 * Shows a list of supplementary diploma data records and copies chosen parts of the selected
 * record, together with the record shown in the master-detail frame that opened this one, through
 * a stored procedure. The opener must call setReferenca before the copy runs, because
 * executeCustomAction reads the target keys from that frame's default form. The copy action is
 * allowed only while the list form is in data state. It asks for options through the inner dialog,
 * which keeps the checkbox choices as user properties, then asks for confirmation and runs the
 * procedure inside a named unit of work. On success it closes this frame and refetches the
 * opener's form.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.basic.SupplementSmjerVerzijaListaForm;
import isvu.db.wrapper.basic.SupplementSmjerVerzijaWrapper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class SupplementSmjerVerzijaCopyListaFrame extends ClassicFormFrame {

	/**
	 * List form whose current record supplies the first three procedure arguments and whose state
	 * decides whether the copy action is allowed; insert, edit and delete are refused for it.
	 */
	protected SupplementSmjerVerzijaListaForm supplementSmjerVerzijaCopyListaForm;
	/**
	 * Opener frame set through setReferenca; its default form is cast to FreeForm and its wrapper
	 * to SupplementSmjerVerzijaWrapper, so it must be set before the copy action runs.
	 */
	protected FormFrame supplementSmjerVerzijaMDFrame; // SupplementSmjerVerzijaMDFrame

	/**
	 * Not final, because under GUI version 2 the constructor replaces it with a decorated HTML
	 * caption. The toolbar item and the caption comparisons both read this field, so they stay in
	 * step.
	 */
	public static String OBAVI_KOPIRANJE = "Obavi kopiranje";
	public static final String KOPIRANJE = "Kopiranje";

	public SupplementSmjerVerzijaCopyListaFrame() {
		super();
		if (GUIApplicationContext.getGuiVersion() == 2) {
			// Decorates the plain literal each time an instance is built, so repeated construction
			// does not stack the decoration.
			OBAVI_KOPIRANJE = decorateHtmlLinkCaption("<b>Obavi kopiranje</b>");
		}
	}

	protected void init() {
		// frame komponente

		supplementSmjerVerzijaCopyListaForm = new SupplementSmjerVerzijaListaForm(this) {

			@Override
			protected boolean isActionPermittedRoot(String actionCaption) {
				// Captions of the standard insert, edit and delete actions are refused, so records
				// cannot be changed from this list; any other caption goes to the base check.
				if (actionCaption.equals("Unesi (F8)")
						|| actionCaption.equals("Izmijeni (F9)")
						|| actionCaption.equals("Obri\u0161i (F3)")
						
						) {
					return false;
				} else
					return super.isActionPermittedRoot(actionCaption);
			}
		};
		addForm(supplementSmjerVerzijaCopyListaForm);

		addFrameComponent(supplementSmjerVerzijaCopyListaForm);
	}

	/**
	 * GUI version 1 gets a toolbar menu button and later versions get a side bar task pane; both
	 * carry the OBAVI_KOPIRANJE caption that executeCustomAction matches.
	 */
	public void addCustomToolbarButtons() {
		if (GUIApplicationContext.getGuiVersion() == 1) {
			addCustomToolbarMenuButton(new ToolbarMenuButton(KOPIRANJE),
					new JComponent[] { new JMenuItem(OBAVI_KOPIRANJE) });
		} else {
			addCustomSideBarTaskPane(KOPIRANJE, new JComponent[] { createLinkButtonForSideBar(OBAVI_KOPIRANJE)
			});
		}
	}

	protected boolean isActionPermittedByFrame(String actionCaption) {
		if (actionCaption.equals(OBAVI_KOPIRANJE)) {
			// The procedure reads key fields from the list's current record, so the copy is
			// refused unless the list form is in data state.
			if (!supplementSmjerVerzijaCopyListaForm.getFsa().isDataState())
				return false;
		}
		return super.isActionPermittedByFrame(actionCaption);
	}

	public void executeCustomAction(String actionCaption) {
		if (actionCaption.equals(OBAVI_KOPIRANJE)) {

			// Every exit path below, including the SQLException handler, restores the default
			// cursor.
			setWaitCursor();
			String ex = "";
			try {
				// Target keys come from the opener's wrapper, which is read before anything else
				// is asked.
				SupplementSmjerVerzijaWrapper supplementSmjerVerzija = (SupplementSmjerVerzijaWrapper) ((FreeForm) supplementSmjerVerzijaMDFrame
						.getDefaultForm()).getWrapper();
				int odabrano[] = supplementSmjerVerzijaCopyListaForm
						.getTablePanel().getSelectedRows();
				// The count only serves to reject an empty selection; the procedure takes its keys
				// from the list form's current fields, not from this array.
				int brojStudija = odabrano.length;
				if (brojStudija == 0) {
					MessageDialog.information("Nisu odabrani dodatni podaci koje je potrebno kopirati."); 
					setDefaultCursor();
					return;
				}

				// zatražimo parametre
				ParametriKopiranjaDodatnihPodatakaDialog parametriKopiranjaDodatnihPodatakaDialog = new ParametriKopiranjaDodatnihPodatakaDialog(
						getMainFrame(),this);
				// Overrides the size that pack set in the dialog constructor, so the dialog opens
				// at 500 by 150.
				parametriKopiranjaDodatnihPodatakaDialog.setSize(new Dimension(
						500, 150));
				parametriKopiranjaDodatnihPodatakaDialog
						.setLocation(GUIApplicationContext.getCenteredOnParent(
								parametriKopiranjaDodatnihPodatakaDialog, this));
				parametriKopiranjaDodatnihPodatakaDialog.setVisible(true);
				// isCanceled is true only if the dialog's cancel ran, and then nothing is written.
				if (parametriKopiranjaDodatnihPodatakaDialog.isCanceled()) {
					setDefaultCursor();
					return;
				}
				
				// Each option becomes a one-character flag: "N" by default, and "D" when its
				// checkbox is ticked.
				CharField p_kopirajPodatkeNaJeziku = new CharField();
				p_kopirajPodatkeNaJeziku.setValue("N");
				if (parametriKopiranjaDodatnihPodatakaDialog.kopirajPodatkeNaJeziku())
					p_kopirajPodatkeNaJeziku.setValue("D");
				CharField p_kopirajStecenaZnanja = new CharField();
				p_kopirajStecenaZnanja.setValue("N");
				if (parametriKopiranjaDodatnihPodatakaDialog.kopirajStecenaZnanja())
					p_kopirajStecenaZnanja.setValue("D");
				
				// With both flags "N" there is nothing to copy, so the user is told and the method
				// returns before any database work.
				if (p_kopirajPodatkeNaJeziku.getString().equals("N")
					&&	p_kopirajStecenaZnanja.getString().equals("N")) {
					MessageDialog.information("Nije odabrano koje je informacije potrebno kopirati!");
					setDefaultCursor();
					return;
				}
				// Builds one line per chosen option; with both ticked the confirmation lists two
				// dash-prefixed lines.
				String poruka = "\n";
	            if (p_kopirajPodatkeNaJeziku.getString().equals("D"))
	                poruka = poruka + "\n- dodatnih podataka za Dopunsku ispravu na jeziku";
	            if(p_kopirajStecenaZnanja.getString().equals("D"))
	                poruka = poruka + "\n- stečenih znanja";
	            

				if (MessageDialog.askConfirm(this,
						"Obavit će se kopiranje" + poruka
						+ "\n\nnavedenih uz zapis koji je odabran u listi.\n\nNastavi?",
								KOPIRANJE)) {
					// Opens the unit of work; commitWork follows a successful update, and
					// rollbackWork runs in the catch block.
					beginWork("KOPI_SUPP_VERZIJA");
					// Eight arguments in order: the list's current sifVU, sifSmjer and rbrVerzija,
					// then the opener's same three keys, then the language-data flag and the
					// knowledge flag, each quoted through getQuotedFormatted.
					ex = "EXECUTE PROCEDURE kopirajSupplementSmjerVerzija ("
						 + supplementSmjerVerzijaCopyListaForm.getFormField("F.sifVU").getWrapperField().getQuotedFormatted()  + ", "
						 + supplementSmjerVerzijaCopyListaForm.getFormField("F.sifSmjer").getWrapperField().getQuotedFormatted()  + ", "
						 + supplementSmjerVerzijaCopyListaForm.getFormField("F.rbrVerzija").getWrapperField().getQuotedFormatted() + ", "
						 + supplementSmjerVerzija.sifVU.getQuotedFormatted() 	+ ", "
						 + supplementSmjerVerzija.sifSmjer.getQuotedFormatted() + ", "
						 + supplementSmjerVerzija.rbrVerzija.getQuotedFormatted() + ", "
						 + p_kopirajPodatkeNaJeziku.getQuotedFormatted() + ", "
						 + p_kopirajStecenaZnanja.getQuotedFormatted() 
						 + ")";
					DbStatement.executeUpdateAndRelease(ex);
					commitWork();
					setDefaultCursor();
					
					MessageDialog.information("Kopiranje obavljeno!");
					
					// After closing, the opener's form is refetched so it shows the copied data.
					close();
					
					((FreeForm) supplementSmjerVerzijaMDFrame
							.getDefaultForm()).refetch();
					return;
				} else {
					setDefaultCursor();
					return;
				}
			} catch (SQLException e) {
				setDefaultCursor();
				// If the rollback itself fails, that error is shown first and the original error
				// after it.
				try {
					rollbackWork();
				} catch (SQLException e1) {
					setMessage(supplementSmjerVerzijaCopyListaForm, e1, true);
				}
				setMessage(supplementSmjerVerzijaCopyListaForm, e, true);
				return;
			}
		}
	}

	public void setReferenca(FormFrame referenca) {
		this.supplementSmjerVerzijaMDFrame = referenca;
	}
	
	
	/**
	 * Modal-style options dialog whose checkbox choices are read by executeCustomAction after it
	 * closes.
	 */
	public class ParametriKopiranjaDodatnihPodatakaDialog extends BasicDialog {
		private static final String DODPOD_JEZIK = "dodatnih podataka na jeziku";
		private static final String STECENA_ZNANJA = "stečenih znanja";
		
		/**
		 * User property keys under which the two checkbox states are stored between uses.
		 */
		public static final String PR_DODPOD_JEZIK = "Parametar kopiranja dodatnih podataka za Dopunsku ispravu - kopiranje dodatnih podataka na jeziku";
		public static final String PR_STECENA_ZNANJA = "Parametar kopiranja dodatnih podataka za Dopunsku ispravu - kopiranje stečenih znanja";
		
		private JPanel paneGl;
		private JPanel pane1;
		private final JCheckBox chkDodPodJezik = new JCheckBox(
			DODPOD_JEZIK, true);
		private final JCheckBox chkStecenaZnanja = new JCheckBox(
			STECENA_ZNANJA, true);
		private JLabel label1;
		
		private boolean canceled = false;
		private BasicInternalFrame parentFrame;

		public ParametriKopiranjaDodatnihPodatakaDialog(Frame parent, BasicInternalFrame parentFrame) {
			super(parent, "Kopiranje dodatnih podataka za Dopunsku ispravu - parametri");
			this.parentFrame = parentFrame;
			paneGl = new JPanel();
			paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));
			pane1 = new JPanel(new BorderLayout());
			pane1.setBorder(BorderFactory.createEtchedBorder());
			
			label1 = new JLabel("Obaviti kopiranje:");
			pane1.add(label1, BorderLayout.NORTH);
			JPanel innerPanel1 = new JPanel();
			innerPanel1.setLayout(new BoxLayout(innerPanel1, BoxLayout.Y_AXIS));
			// BoxLayout ignores the BorderLayout constraints, so the two checkboxes are simply
			// stacked in insertion order.
			innerPanel1.add(chkDodPodJezik, BorderLayout.EAST);
			innerPanel1.add(chkStecenaZnanja, BorderLayout.SOUTH);			
			pane1.add(innerPanel1, BorderLayout.CENTER);
			paneGl.add(pane1);

			fieldPanel.add(paneGl, BorderLayout.CENTER);
			fieldPanel.setBorder(nullBorder);
			

			// Both boxes start unticked; loadProperties then applies any stored values, so on
			// first use nothing is ticked.
			chkDodPodJezik.setEnabled(true);
			chkDodPodJezik.setSelected(false);
			chkStecenaZnanja.setEnabled(true);
			chkStecenaZnanja.setSelected(false);
			
			loadProperties();
			
			addOkCancelButtons();
			finishAdd();
			pack();
		}

		/**
		 * Enforces a minimum size; for example, a packed size of 350 by 120 becomes 400 by 200.
		 */
		public void pack() {
			super.pack();
			Dimension size = getSize();
			if (size.width < 400)
				size.width = 400;
			if (size.height < 200)
				size.height = 200;
			setSize(size);
		}

		/**
		 * Records the cancel before the base handling, so isCanceled reports it after the dialog
		 * closes.
		 */
		public void cancel() {
			canceled = true;
			super.cancel();
		}

		public final boolean isCanceled() {
			return canceled;
		}

		public final boolean kopirajPodatkeNaJeziku() {
			return chkDodPodJezik.isSelected();
		}
		
		public final boolean kopirajStecenaZnanja() {
			return chkStecenaZnanja.isSelected();
		}
		

		/**
		 * Choices are stored only on OK; cancelling keeps the previously stored values.
		 */
		public void ok() {
			saveProperties();
			
			super.ok();
		}
		
		protected void loadProperties() {
				String opisRokaS = UserPropertyManager.getUserProperty(PR_DODPOD_JEZIK);
				// An empty property means nothing is stored, so the box stays unticked. Otherwise
				// Boolean treats "true" in any letter case as ticked and any other text as
				// unticked.
				if (!opisRokaS.equals("")) {
					chkDodPodJezik.setSelected(new Boolean(opisRokaS).booleanValue());
				}
				String obavijestUzRokS = UserPropertyManager.getUserProperty(PR_STECENA_ZNANJA);
				if (!obavijestUzRokS.equals("")) {
					chkStecenaZnanja.setSelected(new Boolean(obavijestUzRokS).booleanValue());
				};
		}
		
		protected void saveProperties() {
			// States are stored as the text "true" or "false", which loadProperties parses back.
			UserPropertyManager.setUserProperty(PR_DODPOD_JEZIK, new Boolean(chkDodPodJezik.isSelected()).toString());
			UserPropertyManager.setUserProperty(PR_STECENA_ZNANJA, new Boolean(chkStecenaZnanja.isSelected()).toString());
		}
	}

	
}

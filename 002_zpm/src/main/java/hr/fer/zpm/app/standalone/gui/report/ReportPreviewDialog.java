/*
 * Builds a dialog with one tab for each PreviewDialogTab in tabList. Each tab fills its own panel
 * and loads its stored properties. A single report button takes the label and visibility of the
 * selected tab. Pressing it checks that tab, saves the properties of every tab, closes the dialog
 * and builds the report. The report runs either on the calling thread under a wait cursor or as a
 * LongJobThread driven by a LongJobDialog. Subclasses fill tabList before calling previewReport or
 * previewReportWithProgress.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobDialog;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.common.CustomException;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Dijalog za izbor izvještaja (ispisa) podataka okvira. Podrazredi u
 * <code>tabList</code> dodaju kartice ({@link PreviewDialogTab}); svaka kartica
 * nudi svoje postavke i gumb kojim se izvještaj izrađuje. Postavke svih kartica
 * pamte se pri izradi izvještaja.
 */
public class ReportPreviewDialog extends BasicDialog {

	/**
	 * Kartice dijaloga, redom kojim se prikazuju.
	 */
	protected List tabList = new ArrayList();

	/**
	 * The main frame of this frame parents the dialogs, and its default form gives the step count
	 * for the progress dialog.
	 */
	protected ClassicFormFrame frame;

	private JTabbedPane tabbedPane;

	private JButton reportButton;

	/**
	 * Izrađuje li se izvještaj uz dijalog napretka.
	 */
	private boolean withProgress;

	public ReportPreviewDialog(ClassicFormFrame frame) {
		super(frame.getMainFrame(), "Ispis podataka");
		this.frame = frame;
	}

	/**
	 * Prikazuje dijalog; izvještaj se izrađuje u dretvi za događaje.
	 */
	public void previewReport() {
		withProgress = false;
		showDialog();
	}

	/**
	 * Prikazuje dijalog; izvještaj se izrađuje u pozadini uz dijalog napretka.
	 */
	public void previewReportWithProgress() {
		withProgress = true;
		showDialog();
	}

	/**
	 * getSelectedTab takes pane index i to mean tabList index i, so the order of this loop fixes
	 * that mapping.
	 */
	private void showDialog() {
		tabbedPane = new JTabbedPane();
		for (int i = 0; i < tabList.size(); i++) {
			PreviewDialogTab tab = (PreviewDialogTab) tabList.get(i);
			JPanel panel = new JPanel();
			tab.populate(panel);
			tab.loadProperties();
			tabbedPane.addTab(tab.getTabName(), panel);
		}
		fieldPanel.setLayout(new BorderLayout());
		fieldPanel.add(tabbedPane, BorderLayout.CENTER);

		reportButton = new JButton();
		reportButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ok();
			}
		});
		buttonPanel.add(reportButton);
		addCancelButton();
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				refreshReportButton();
			}
		});
		// Called once before the dialog is shown, so the button already matches the first tab
		// before any change event.
		refreshReportButton();

		finishAdd();
		pack();
		setLocation(GUIApplicationContext.getCenteredOnParent(this, frame, true));
		setVisible(true);
	}

	private PreviewDialogTab getSelectedTab() {
		int index = tabbedPane.getSelectedIndex();
		return index < 0 ? null : (PreviewDialogTab) tabList.get(index);
	}

	private void refreshReportButton() {
		PreviewDialogTab tab = getSelectedTab();
		if (tab == null) {
			reportButton.setVisible(false);
			return;
		}
		reportButton.setText(tab.getOkButtonLabel());
		reportButton.setVisible(tab.isOkButtonVisible());
	}

	/**
	 * Izrada izvještaja odabrane kartice.
	 */
	public void ok() {
		final PreviewDialogTab tab = getSelectedTab();
		// Returning before saveAndClose leaves the dialog open, so the user can correct the
		// settings the tab rejected.
		if (tab == null || !tab.isOkButtonVisible() || !tab.checkProperties()) {
			return;
		}
		// Properties are saved and the dialog is closed before the report starts. The settings are
		// therefore kept even when the field chooser is cancelled or the report fails.
		saveAndClose();
		// ravni Excel izvještaj sadrži samo podatke koje korisnik odabere
		if (tab instanceof MDFrameReportExcelTab && !((MDFrameReportExcelTab) tab).showFFChooserDialog()) {
			return;
		}
		if (withProgress) {
			LongJobThread job = new LongJobThread() {
				public void run() {
					try {
						tab.createAndShowReport();
						// The result is -99 when the job was stopped, 0 otherwise, and -1 with the
						// exception attached on CustomException. super.run() runs after either
						// branch.
						dialog.setResult(isStopped() ? -99 : 0);
					} catch (CustomException e) {
						dialog.setResult(-1);
						dialog.setResultObject(e);
					}
					super.run();
				}
			};
			// The tab holds the job only around startJob and is cleared again right after it.
			tab.setLongJobThread(job);
			LongJobDialog d = new LongJobDialog(frame.getMainFrame(), frame, "Izrada izvje\u0161taja", null, 2) {
				public void messageOK() {
					showFinishedMessage(tab);
				}
			};
			d.setJob(job);
			d.setMaxCount(getRowCount(tab));
			d.startJob();
			tab.setLongJobThread(null);
		} else {
			// Without progress the report runs on the caller's thread. Both branches restore the
			// cursor before any message box appears.
			frame.setWaitCursor();
			try {
				tab.createAndShowReport();
				frame.setDefaultCursor();
				showFinishedMessage(tab);
			} catch (CustomException e) {
				frame.setDefaultCursor();
				MessageDialog.error(frame, e.getMessage());
			}
		}
	}

	private void showFinishedMessage(PreviewDialogTab tab) {
		String message = tab.getFinishedMessage();
		if (message != null) {
			MessageDialog.information(frame, message);
		}
	}

	/**
	 * Broj koraka izvještaja: broj dohvaćenih zapisa glavne forme okvira, odnosno 1 za
	 * izvještaj samo o prikazanom zapisu.
	 */
	private int getRowCount(PreviewDialogTab tab) {
		if (PreviewDialogTab.REPORT_SINGLE_TUPLE.equals(tab.reportContent)) {
			return 1;
		}
		ScreenForm form = frame.getDefaultForm();
		if (form instanceof ClassicForm && ((ClassicForm) form).getDbCursor() != null) {
			return ((ClassicForm) form).getDbCursor().getRowCount();
		}
		// Returns 0 when the default form is not a ClassicForm or has no cursor.
		return 0;
	}

	/**
	 * Pamti postavke svih kartica i zatvara dijalog.
	 */
	public void saveAndClose() {
		for (int i = 0; i < tabList.size(); i++) {
			((PreviewDialogTab) tabList.get(i)).saveProperties();
		}
		setVisible(false);
		dispose();
	}
}

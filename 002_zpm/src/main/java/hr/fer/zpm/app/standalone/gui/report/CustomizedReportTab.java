/*
 * Provides the "Posebni izvještaji" tab of the report preview dialog: one toolbar button opens a
 * popup menu built from the given components. Choosing a menu item closes the dialog through
 * saveAndClose and then runs the custom report named by that item's action command on the frame.
 * The popup is filled only in populate, so the button shows an empty menu until then; the other
 * tab hooks do nothing and no OK button is shown.
 */
package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.common.CustomException;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class CustomizedReportTab extends PreviewDialogTab {

	private ToolbarMenuButton menuButton;
	private JPopupMenu popupMenu;
	private ReportPreviewDialog reportPreviewDialog;
	private ActionListener menuButtonListener;
	private JComponent[] jComponents;
	
	public CustomizedReportTab(ClassicFormFrame frame, ReportPreviewDialog reportPreviewDialog, JComponent[] jComponents) {
		super(frame);
		this.reportPreviewDialog = reportPreviewDialog;
		this.jComponents = jComponents;
		
		menuButton = new ToolbarMenuButton("Odaberite izvještaj");
		menuButton.setHorizontalAlignment(SwingConstants.LEFT);

		popupMenu = new JPopupMenu();

		menuButtonListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Showing the popup at y equal to the button height places it just below the
				// button, left edges aligned.
				popupMenu.show(menuButton, 0, menuButton.getSize().height);
			}
		};

		menuButton.addActionListener(menuButtonListener);
	}

	private ActionListener closeDialogListener = new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			reportPreviewDialog.saveAndClose();
		}
	};

	private ActionListener executeReportListener = new ActionListener() {

		public void actionPerformed(ActionEvent e) {
			// invokeLater defers the report run until the current event, including the dialog
			// close, has been handled.
			EventQueue.invokeLater(new	ExecuteReport(e));
		}
	};

	private final class ExecuteReport implements Runnable {
		private ActionEvent e;

		public ExecuteReport(ActionEvent e) {
			this.e = e;
		}
		public void run() {
			frame.executeCustomReport(e.getActionCommand());
		}
	}
	
	@Override
	protected void createAndShowReport() throws CustomException {
		// U ovom tabu ne radimo createAndShowReport.
	}

	@Override
	protected void populate(JPanel printCustomizedPanel) {
		// Widens the button by a fifth in integer arithmetic, multiplying first so it is not
		// truncated: a width of 150 becomes 180.
		menuButton.setPreferredSize(new Dimension(menuButton.getPreferredSize().width *12/10, menuButton.getPreferredSize().height));
		FlowLayout fl = new FlowLayout(FlowLayout.LEADING, 15, 15);
		printCustomizedPanel.setLayout(fl);
		printCustomizedPanel.add(menuButton);

		for (int i = 0; i < jComponents.length; i++) {
			JComponent comp = jComponents[i];

			if (comp instanceof JMenuItem) {
				JMenuItem jMenuItem = (JMenuItem) comp;

				// Uses the already widened button width, so items are twice that: 180 gives 360.
				jMenuItem.setPreferredSize(new Dimension(menuButton.getPreferredSize().width * 2, menuButton.getPreferredSize().height));
				jMenuItem.addActionListener(closeDialogListener);
				jMenuItem.addActionListener(executeReportListener);

			}
			// Components that are not menu items, such as separators, are added without listeners.
			popupMenu.add(comp);
		}
	}

	@Override
	protected void loadProperties() {
		// U ovom tabu ne postoji potreba za loadProperties().
	}

	@Override
	protected void saveProperties() {
		// U ovom tabu ne postoji potreba za saveProperties().
	}
	
	@Override
	protected String getOkButtonLabel() {
		return null;
	}

	@Override
	protected String getTabName() {
		return "Posebni izvještaji";
	}
	
	@Override 
	public boolean isOkButtonVisible() {
		return false;
	}
}

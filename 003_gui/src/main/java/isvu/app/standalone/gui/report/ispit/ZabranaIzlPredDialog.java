/*
 * A dialog for print options: one or two columns, plus two check boxes that are usable only in
 * one-column mode. Choosing two columns disables and clears both boxes. On opening, the last
 * choices are restored from user properties, and OK writes them back. Cancel sets a flag that the
 * caller reads through isCanceled.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ZabranaIzlPredDialog extends BasicDialog {

	/**
	 * These strings are also the visible labels of the radio buttons and check boxes.
	 */
	public static final String JEDNA_KOLONA = "1";
	public static final String DVIJE_KOLONE = "2";
	public static final String LOKALNI_MBR = "Lokalni mbr. studenta";
	public static final String NASLJEDNIK = "Predmet ima nasljednika";
	
	/**
	 * User property keys under which the four selections are stored as "true"/"false".
	 */
	public static final String PR_JEDNA_KOLONA = "prijavaIspitOglasDialog.jednaKolona";
	public static final String PR_DVIJE_KOLONE = "prijavaIspitOglasDialog.dvijeKolone";
	public static final String PR_LOKALNI_MBR = "prijavaIspitOglasDialog.lokalniMbr";
	public static final String PR_NASLJEDNIK = "prijavaIspitOglasDialog.nasljednik";
	
	private JPanel pane1, pane2, paneGl;
	private JCheckBox lokalniMbr, nasljednik;
	private JRadioButton jednaKolona, dvijeKolone;
	private ButtonGroup group;
	private JLabel label, label2;
	/**
	 * Becomes true only through cancel and is never reset, so it applies to one showing of the
	 * dialog.
	 */
	private boolean canceled = false;

	public ZabranaIzlPredDialog(Frame parent) {
		super(parent, "Tiskanje izvje\u0161taja");
		paneGl = new JPanel();
		paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

		pane1 = new JPanel();
		pane1.setBorder(BorderFactory.createEtchedBorder());
		pane1.setLayout(new BorderLayout());
		label = new JLabel("Broj kolona ispisa");
		pane1.add(label, BorderLayout.NORTH);
		group = new ButtonGroup();
		jednaKolona = new JRadioButton(JEDNA_KOLONA, false);
		dvijeKolone = new JRadioButton(DVIJE_KOLONE, true);
		group.add(jednaKolona);
		group.add(dvijeKolone);
		pane1.add(jednaKolona, BorderLayout.WEST);
		pane1.add(dvijeKolone, BorderLayout.EAST);

		pane2 = new JPanel();
		pane2.setBorder(BorderFactory.createEtchedBorder());
		pane2.setLayout(new BorderLayout());
		label2 = new JLabel("Ispis");
		pane2.add(label2, BorderLayout.NORTH);
		lokalniMbr = new JCheckBox(LOKALNI_MBR, false);
		pane2.add(lokalniMbr, BorderLayout.CENTER);
		nasljednik = new JCheckBox(NASLJEDNIK, false);
		pane2.add(nasljednik, BorderLayout.SOUTH);

		paneGl.add(pane1);
		paneGl.add(pane2);

		fieldPanel.add(paneGl, BorderLayout.CENTER);
		fieldPanel.setBorder(nullBorder);

		// Selecting one column re-enables both check boxes; selecting two disables them and clears
		// their ticks.
		jednaKolona.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lokalniMbr.setEnabled(true);
				nasljednik.setEnabled(true);
			}
		});

		dvijeKolone.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lokalniMbr.setEnabled(false);
				lokalniMbr.setSelected(false);
				nasljednik.setEnabled(false);
				nasljednik.setSelected(false);
			}
		});

		// setSelected does not fire ActionEvents, so the listeners above are not triggered here;
		// loadProperties therefore applies the enable rules itself.
		loadProperties();
		addOkCancelButtons();
		finishAdd();

		pack();
	}
	
	@Override
	public void pack() {
		super.pack();
		Dimension size = getSize();
		
		// Enforces a minimum of 250x150; for example, a packed size of 200x180 becomes 250x180.
		if (size.width < 250) {
			size.width = 250;
		}
		
		if (size.height < 150) {
			size.height = 150;
		}

		setSize(size);
	}
	
	@Override
	public void cancel() {
		// The flag is set before the dialog closes, so a caller checking isCanceled afterwards
		// sees it.
		canceled = true;
		super.cancel();
	}
	
	public final boolean isCanceled() {
		return canceled;
	}

	@Override
	public void ok() {
		// Saving happens only on OK, so cancelling keeps the previously stored choices.
		saveProperties();
		super.ok();
	}

	protected void loadProperties() {
		String jednaKolonaS = UserPropertyManager.getUserProperty(PR_JEDNA_KOLONA);
		// An empty property means nothing is stored, so the constructor default stays; any other
		// text except "true" (in any case) reads as false.
		if (!jednaKolonaS.equals(""))
			jednaKolona.setSelected(Boolean.valueOf(jednaKolonaS).booleanValue());
		String dvijeKoloneS = UserPropertyManager.getUserProperty(PR_DVIJE_KOLONE);
		if (!dvijeKoloneS.equals(""))
			dvijeKolone.setSelected(Boolean.valueOf(dvijeKoloneS).booleanValue());
		String lokalniMbrS = UserPropertyManager.getUserProperty(PR_LOKALNI_MBR);
		if (!lokalniMbrS.equals(""))
			lokalniMbr.setSelected(Boolean.valueOf(lokalniMbrS).booleanValue());
		String nasljednikS = UserPropertyManager.getUserProperty(PR_NASLJEDNIK);
		if (!nasljednikS.equals(""))
			nasljednik.setSelected(Boolean.valueOf(nasljednikS).booleanValue());
		// nasljednik was enabled when it was created and nothing disabled it, so enabling
		// lokalniMbr alone is enough for one-column mode.
		if (jednaKolona.isSelected()) {
			lokalniMbr.setEnabled(true);
		} else {
			lokalniMbr.setEnabled(false);
			lokalniMbr.setSelected(false);
			nasljednik.setEnabled(false);
			nasljednik.setSelected(false);
		}
	}

	protected void saveProperties() {
		// Both radio states are saved, and on loading a button read as true takes the selection
		// from the other in the group.
		UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA, new Boolean(jednaKolona.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE, new Boolean(dvijeKolone.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_LOKALNI_MBR, new Boolean(lokalniMbr.isSelected()).toString());
		UserPropertyManager.setUserProperty(PR_NASLJEDNIK, new Boolean(nasljednik.isSelected()).toString());
	}
}

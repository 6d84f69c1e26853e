/*
 * Dialog that asks two yes/no print options and remembers them per user: whether to show the local
 * student number, and whether to separate students with a line. Both checkboxes start checked,
 * then loadProperties overwrites them with any values stored under PR_LOKALNI_MBR and PR_CRTA. ok
 * saves the current choices before closing, while cancel only sets a flag that callers read
 * through isCanceled.
 */
package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class RaspIspitPovIspitivacDialog extends BasicDialog {
	
	private static final String LOKALNI_MBR = "Lokalni mbr. studenta";
	private static final String CRTA = "Studenti odvojeni crtom";


	/** Property za pohranu izbora lokalni mbr studenta. */
	public static final String PR_LOKALNI_MBR = "raspIspitPovIspitivacDialog.lokalniMbr";
	/** Property za pohranu izbora crta. */
	public static final String PR_CRTA = "raspIspitPovIspitivacDialog.crta";
	private JPanel pane1, paneGl;
	/**
	 * Both checkboxes start selected, and that default stays whenever no stored value exists.
	 */
	private final JCheckBox ispCrta = new JCheckBox(CRTA, true);
	private final JCheckBox ispLokalniMbr = new JCheckBox(LOKALNI_MBR, true);
	private JLabel label;
	/**
	 * Set only in cancel and never reset, so once cancelled an instance keeps reporting it.
	 */
	private boolean canceled = false;
	

	
	public RaspIspitPovIspitivacDialog( Frame parent ) {
		super( parent, "Tiskanje izvještaja" );
		paneGl = new JPanel();
		paneGl.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		paneGl.setLayout( new BoxLayout( paneGl, BoxLayout.Y_AXIS ) );
		pane1 = new JPanel();
		pane1.setBorder( BorderFactory.createEtchedBorder() );
		pane1.setLayout( new BorderLayout() );


		label = new JLabel( "Ispis" );
		pane1.add( label, BorderLayout.NORTH );
		// Added without a constraint, so BorderLayout puts it in the centre, between the label and
		// the line option.
		pane1.add( ispLokalniMbr );
		pane1.add( ispCrta, BorderLayout.SOUTH );


		paneGl.add( pane1 );
		fieldPanel.add( paneGl, BorderLayout.CENTER );
		fieldPanel.setBorder( nullBorder );

		ispLokalniMbr.setEnabled( true );
		ispLokalniMbr.setSelected( true );
		ispCrta.setEnabled( true );
		ispCrta.setSelected( true );

		// Properties are loaded after the defaults are set, so stored choices override the initial
		// checked state.
		loadProperties();
		addOkCancelButtons();


		finishAdd();


		pack();
	}

	
	@Override
	public void pack() {
		super.pack();
		Dimension size = getSize();


		// Enforces a minimum of 250 by 250 after normal packing and keeps larger sizes, e.g. 180
		// by 300 becomes 250 by 300.
		if ( size.width < 250 ) {
			size.width = 250;
		}
		if ( size.height < 250 ) {
			size.height = 250;
		}
		setSize( size );
	}
	

	@Override
	public void cancel() {
		canceled = true;
		super.cancel();
	}


	public final boolean isCanceled(){
		return canceled;
	}


	@Override
	public void ok() {
		// The choices are saved before super.ok, so they are stored before the dialog closes.
		saveProperties();
		super.ok();
	}

	/**
	 * Pročitaj pohranjene vrijednosti parametara i postavi ih u odgovarajuće
	 * komponente za unos.
	 */
	protected void loadProperties() {
		String ispLokalniMbrS = UserPropertyManager.getUserProperty( PR_LOKALNI_MBR );
		// An empty value keeps the default; any value other than "true" (ignoring case) unchecks
		// the box, because of Boolean.valueOf.
		if ( !ispLokalniMbrS.equals( "" ) ) {
			ispLokalniMbr.setSelected( ( Boolean.valueOf( ispLokalniMbrS ) ).booleanValue() );
		}
		String ispCrtaS = UserPropertyManager.getUserProperty( PR_CRTA );
		if ( !ispCrtaS.equals( "" ) ) {
			ispCrta.setSelected( ( Boolean.valueOf( ispCrtaS ) ).booleanValue() );
		}
	
	}


	/**
	 * Pohrani promijenjene parametre.
	 */
	protected void saveProperties() {
		// Values are stored as "true" or "false", the form that loadProperties parses back.
		UserPropertyManager.setUserProperty( PR_LOKALNI_MBR, (new Boolean( ispLokalniMbr.isSelected() )).toString() );
		UserPropertyManager.setUserProperty( PR_CRTA, (new Boolean( ispCrta.isSelected() )).toString() );
	}


}

package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Dialog za zadavanje parametara tiskanja.
 * 
 * @see BasicDialog
 */
public class IzvPredSemAGDialog extends BasicDialog {

    public static final String JEDNA_KOLONA = "1";
    public static final String DVIJE_KOLONE = "2";
    public static final String PR_JEDNA_KOLONA = "izvPresSemAGDialog.jednaKolona";
    public static final String PR_DVIJE_KOLONE = "izvPresSemAGDialog.dvijeKolone";

    private JPanel pane1;
    private JPanel pane2;
    private JPanel buttons;
    private JPanel paneGl;

    private JRadioButton jednaKolona;
    private JRadioButton dvijeKolone;
    private ButtonGroup group;
    private ButtonGroup pages;
    private JLabel label;
    private JLabel label2;

    private boolean canceled = false;

    /**
     * Constructor.
     * @param parent Parent frame.
     */
    public IzvPredSemAGDialog(Frame parent) {
        super(parent, "Tiskanje oglasa");

        // Grupa za okvire
        paneGl = new JPanel();
        paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

        pane1 = new JPanel();
        pane1.setBorder(BorderFactory.createEtchedBorder());
        pane1.setLayout(new BorderLayout());
        label = new JLabel("Broj kolona ispisa");
        pane1.add(label, BorderLayout.NORTH);
        group = new ButtonGroup();
        jednaKolona = new JRadioButton("1", false);
        // Two columns is the default until loadProperties applies a saved choice.
        dvijeKolone = new JRadioButton("2", true);

        group.add(jednaKolona);
        group.add(dvijeKolone);
        pane1.add(jednaKolona, BorderLayout.WEST);
        pane1.add(dvijeKolone, BorderLayout.EAST);

        pane2 = new JPanel();
        pane2.setBorder(BorderFactory.createEtchedBorder());
        pane2.setLayout(new BorderLayout());

        paneGl.add(pane1);

        // Apply.
        fieldPanel.add(paneGl, BorderLayout.CENTER);
        fieldPanel.setBorder(nullBorder);

        // Učitaj postavke
        loadProperties();

        // Add OK/Cancel buttons
        addOkCancelButtons();
        finishAdd();
        pack();
    }

    /**
     * Adjust the frame size.
     */
    public void pack() {
        super.pack();

        // Enforce a minimum dialog size
        Dimension size = getSize();

        // Keeps the dialog at least 250 by 150 pixels even when the packed content is smaller.
        if (size.width < 250) {
            size.width = 250;
        }

        if (size.height < 150) {
            size.height = 150;
        }

        setSize(size);
    }

    /**
     * Closes the dialog by discarding all user interface settings.
     */
    public void cancel() {
        // Set before the base close so isCanceled reports the outcome once the dialog has
        // returned.
        canceled = true;
        super.cancel();
    }

    /**
     * Response flag.
     * @return Returns true if cancel was actioned.
     */
    public final boolean isCanceled() {
        return canceled;
    }

    /**
     * Closes the dialog by preserving all user interface settings.
     */
    public void ok() {
        // save properties here
        saveProperties();
        super.ok();
    }

    /**
     * Loads dialog property settings.
     */
    protected void loadProperties()
    {
        // Fetch dialog property from user settings.
        String jednaKolonaS = UserPropertyManager.getUserProperty(PR_JEDNA_KOLONA);
        // An empty stored value means no saved choice, so the default selection from the
        // constructor stays; a non-empty value that is not "true" in any case deselects the
        // button.
        if (!jednaKolonaS.equals("")) {
            jednaKolona.setSelected(Boolean.valueOf(jednaKolonaS));
        }
        String dvijeKoloneS = UserPropertyManager.getUserProperty(PR_DVIJE_KOLONE);
        // Read after the first button, so if both stored values are "true" this one wins, because
        // the group allows only one selection.
        if (!dvijeKoloneS.equals("")) {
            dvijeKolone.setSelected(Boolean.valueOf(dvijeKoloneS));
        }
    }

    /**
     * Saves dialog property settings.
     */
    protected void saveProperties(){
        // Set the property values.
        UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA, new Boolean(jednaKolona.isSelected()).toString());
        // Both buttons are saved as separate flags even though the group keeps them exclusive;
        // loadProperties relies on the pair to restore the choice.
        UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE, new Boolean(dvijeKolone.isSelected()).toString());

    }
}

/*
 * Asks the user to choose a one- or two-column print format with two radio buttons, and remembers
 * the choice between runs in user properties. The constructor builds the layout and restores the
 * last saved choice over the two-column default. It then adds the OK and Cancel buttons and packs
 * the dialog. OK saves the current choice before closing; Cancel closes without saving and sets a
 * flag that callers read through isCanceled.
 */
package isvu.app.standalone.gui.report.kontpracenje;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PrijavaProvjeraDialog extends BasicDialog
{
    public static final String JEDNA_KOLONA = "Jedan stupac";
    public static final String DVIJE_KOLONE = "Dva stupca";

    /**
     * Property keys under which each button's selected state is stored as the text of a Boolean.
     */
    public static final String PR_JEDNA_KOLONA = "prijavaProvjeraDialog.jednaKolona";
    public static final String PR_DVIJE_KOLONE = "prijavaProvjeraDialog.dvijeKolone";

    private JPanel pane1;
    private JPanel buttons;
    private JPanel paneGl;
    private JRadioButton jednaKolona;
    private JRadioButton dvijeKolone;
    private ButtonGroup group;
    private ButtonGroup pages;

    private JLabel label;
    private JLabel label2;

    /**
     * Stays false unless cancel runs, so a caller checks it after the dialog closes to tell Cancel
     * from OK.
     */
    private boolean canceled = false;

    public PrijavaProvjeraDialog(Frame parent)
    {
        super(parent, "Tiskanje oglasa");

        paneGl = new JPanel();
        paneGl.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        paneGl.setLayout(new BoxLayout(paneGl, BoxLayout.Y_AXIS));

        label = new JLabel("Format ispisa:");

        jednaKolona = new JRadioButton(JEDNA_KOLONA, false);
        dvijeKolone = new JRadioButton(DVIJE_KOLONE, true);

        // Grouping the two buttons makes selecting one deselect the other.
        group = new ButtonGroup();
        group.add(jednaKolona);
        group.add(dvijeKolone);

        JPanel pnl0 = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
        JPanel pnl1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 5));
        JPanel pnl2 = new JPanel(new FlowLayout(FlowLayout.LEFT, 20, 5));

        pnl0.add(label);
        pnl1.add(jednaKolona);
        pnl2.add(dvijeKolone);

        paneGl.add(pnl0);
        paneGl.add(pnl1);
        paneGl.add(pnl2);

        //Filler
        Dimension d = new Dimension(10, 10);
        paneGl.add(new Box.Filler(d, d, d));

        fieldPanel.add(paneGl, BorderLayout.CENTER);
        fieldPanel.setBorder(nullBorder);

        // Runs after both buttons exist, so a stored choice replaces the two-column default chosen
        // at construction.
        loadProperties();

        addOkCancelButtons();
        finishAdd();

        pack();
    }

    /**
     * Enforces a minimum size of 250 by 150 after the normal pack; for example, a packed 200x180
     * becomes 250x180.
     */
    public void pack()
    {
        super.pack();
        Dimension          size     = getSize();

        if (size.width < 250)
        {
            size.width = 250;
        }

        if (size.height < 150)
        {
            size.height = 150;
        }

        setSize(size);
    }

    public void cancel()
    {
        canceled = true;
        super.cancel();
    }

    public final boolean isCanceled()
    {
        return canceled;
    }

    /**
     * The choice is saved before super.ok closes the dialog, so it is stored only when the user
     * confirms.
     */
    public void ok()
    {
        saveProperties();
        super.ok();
    }

    //
    // Loads the last used selection of the radio buttons.
    //
    protected void loadProperties()
    {
        // An empty property means nothing has been stored yet, so the button keeps its constructor
        // state. Any other text is parsed by Boolean, where only "true" in any letter case gives
        // true.
        String jednaKolonaS = UserPropertyManager.getUserProperty(PR_JEDNA_KOLONA);

        if (!jednaKolonaS.equals(""))
            jednaKolona.setSelected(new Boolean(jednaKolonaS).booleanValue());

        String dvijeKoloneS = UserPropertyManager.getUserProperty(PR_DVIJE_KOLONE);

        if (!dvijeKoloneS.equals(""))
            dvijeKolone.setSelected(new Boolean(dvijeKoloneS).booleanValue());
    }

    //
    // Saves the selection of the radio buttons.
    //
    protected void saveProperties()
    {
        // Both states are written on each OK, so the next loadProperties finds a value for each
        // button.
        UserPropertyManager.setUserProperty(PR_JEDNA_KOLONA,
                                            (new Boolean(jednaKolona.isSelected())).toString());
        UserPropertyManager.setUserProperty(PR_DVIJE_KOLONE,
                                            (new Boolean(dvijeKolone.isSelected())).toString());
    }
}

/*
 * A transparent panel with no layout manager that shows a fixed tip box at a given point. init
 * builds the box once, with a header holding a bulb icon and a "Zatvori" label and a body holding
 * a scrolling label. showTipFromUrl fetches the text through TipCache and hands it to showTip,
 * which places the box and makes the panel visible. Clicking "Zatvori" hides the whole panel.
 */
package hr.fer.zpm.app.standalone.gui.control;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Panel za prikaz informativnih savjeta u malom prozoru. 
 */
public class TipWindowPanel extends JPanel
{
	private JLabel text;
	private JPanel tipPanel;

	private final static Color background1 = new Color(238, 236, 232);
	private final static Color background2 = new Color(253, 254, 226);

	public TipWindowPanel() throws HeadlessException
	{
		// The null layout lets showTip position the tip box with setBounds.
		super(null);
		setOpaque(false);
		init();	
	}

	private void init()
	{
		tipPanel = new JPanel();
		tipPanel.setLayout(new BorderLayout(5, 5));
		tipPanel.setBorder(BorderFactory.createLineBorder(Color.blue.darker(), 1));
		tipPanel.setMinimumSize(new Dimension(100, 30));
		JPanel upper = new JPanel(new BorderLayout());
		JPanel lower = new JPanel(new BorderLayout());
		upper.setBorder(BorderFactory.createEmptyBorder());
		lower.setBorder(BorderFactory.createEmptyBorder());
		JLabel lblInfo = new JLabel(GUIApplicationContext.getSystemIcon("bulb.gif"));
		final JLabel btnClose = new JLabel("Zatvori");
		btnClose.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				// The anonymous adapter has no setVisible of its own, so this call hides the
				// enclosing TipWindowPanel.
				setVisible(false);
			}
		});
		btnClose.setBackground(background1);
		upper.add(lblInfo, BorderLayout.WEST);
		upper.add(btnClose, BorderLayout.EAST);
		upper.setBackground(background1);
		
		text = new JLabel();
		text.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));
		JScrollPane scroll = new JScrollPane(text, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scroll.getViewport().setBackground(background2);
		lower.add(scroll);
		
		tipPanel.add(upper, BorderLayout.NORTH);
		tipPanel.add(lower, BorderLayout.CENTER);
	}
	
	/**
	 * Otvara pop up prozor na nekoj poziciji koji moze prikazivati informativne tekstove koje ucitava s web mjesta zadanog URL-om
	 * @param url URL stranice s informativnim tekstom
	 * @param location lokacija pop up prozora
	 * 
	 */
	public final void showTipFromUrl(String url, final Point location) 
	{
		// readLine strips line terminators, so the lines are joined with nothing between them. For
		// example, "a\nb" becomes "ab".
		String sve = "";
		if(TipCache.existsInCache(url)){
			sve = TipCache.getFromCache(url);
		}
		else
		{	
			try {
				final URL realUrl = new URL(url);
			    
			    final BufferedReader in = new BufferedReader(
			    new InputStreamReader(realUrl.openStream()));
		    
				String str;

				while ((str = in.readLine()) != null) 
					sve += str;

			    in.close();
				
				// Only pages that were read in full are cached. A malformed URL or an I/O error
				// leaves sve empty, shows no tip and fetches again on the next call. An empty page
				// is cached as "" and is never shown.
				TipCache.addToCache(url, sve);
			} 
			catch (MalformedURLException me) 
			{
				sve = "";
			} 
			catch (IOException ioe) 
			{
				sve = "";
			}
		}	
	
		if (!sve.equals("")){
			showTip(sve, location);
		}
	}
	
	/**
	 * Otvara popup prozor na lokaciji <b>location</b> koji prikazuje tekst <b>tipText</b>
	 */
	public final void showTip(final String tipText, final Point location) 
	{
		// Removing all children before adding the box back keeps exactly one tip box in the panel.
		this.removeAll();
		text.setText(tipText);
		
		// The box is always 200 by 120 at `location` in this panel's coordinates. Longer text
		// scrolls inside it.
		tipPanel.setBounds(location.x, location.y, 200, 120);
		this.add(tipPanel);
		
		setVisible(true);

	}	
}

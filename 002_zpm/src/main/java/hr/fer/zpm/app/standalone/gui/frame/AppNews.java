/*
 * Shows the current application's news in an internal window as a scrollable list. init builds the
 * list model and loads the first page of up to 20 items, newest first, from the news table joined
 * with its per-application table. It then builds the layout and records that the news has been
 * read. Each item is drawn as a panel with date, bold title and wrapped description. The "Učitaj
 * više" button adds the next 20 items older than the last one loaded. The renderer and its mouse
 * adapters share the hover index, which decides which row is highlighted.
 */
package hr.fer.zpm.app.standalone.gui.frame;

import hr.fer.zpm.app.standalone.ApplicationContext;
import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbPreparedStatement;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.MatteBorder;

import org.jdesktop.swingx.JXList;

/**
 * Predstavlja JXLIST obavijesti u aplikaciji. Svaka obavijest ce imati svoj element u listi sa svojim naslovom, 
 * objavljenim datumom i opisom obavijesti, a pri otvaranju se azurira citanje obavijesti.
 */
public class AppNews extends BasicInternalFrame {	
	private JXList list;
	DefaultListModel<NovostItem> defaultListModel;
	/**
	 * Applied after pack, so the window keeps its packed height but always gets this fixed width.
	 */
	private static int WINDOW_WIDTH = 750;
	
	protected void init() {
		getContentPane().setLayout(new BorderLayout());	
		defaultListModel = new DefaultListModel<NovostItem>();
		list = new JXList(defaultListModel);
		// A failed load only shows a warning, and the window still opens with whatever the model
		// holds, possibly nothing.
		try {
			getNewsForApp();
		} catch (SQLException e) {
			MessageDialog.warning("Došlo je do pogreške prilikom dohvata obavijesti uz modul: " + "\n" + e.getMessage() + "\n\nMožete nastaviti s radom.");
		}		
		list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		AppNewsListCellRenderer appNewsListCellRenderer = new AppNewsListCellRenderer();
		list.setCellRenderer(appNewsListCellRenderer);
		list.setRolloverEnabled(true);
		// Each call creates a separate adapter. One handles mouseExited and the other mouseMoved,
		// and both write the renderer's shared indexHover.
		list.addMouseListener(appNewsListCellRenderer.getHoverMouseAdapter(list));
		list.addMouseMotionListener(appNewsListCellRenderer.getHoverMouseAdapter(list));		
				
		JScrollPane listScrollPane = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		listScrollPane.setBackground(list.getBackground());
		
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton uReduButton = new JButton("U redu");		
		JButton ucitajVise = new JButton("Učitaj više");
		
		buttonPanel.add(uReduButton);	
		buttonPanel.add(ucitajVise);	

		uReduButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AppNews.this.close();
			}
		});	
				
		// Errors while loading more are only printed to the stack trace, and no dialog is shown.
		ucitajVise.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					getMoreNewsForApp();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}
		});
		
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(listScrollPane, BorderLayout.CENTER);
		mainPanel.add(buttonPanel, BorderLayout.PAGE_END);
		getContentPane().add(mainPanel);
		
		// These preferred sizes (500 + 35 high) decide the height that pack computes.
		listScrollPane.setPreferredSize(new Dimension(650, 500));
		buttonPanel.setPreferredSize(new Dimension(650, 35));
		
		pack();
		setSize(WINDOW_WIDTH, getHeight());
		setLocation(GUIApplicationContext.getCenteredOnScreen(this));
		
		// Runs at every init after the list is built, whether or not the news loaded.
		azurNovostAppLoginCitanje();
	}	
	
	
	private void getNewsForApp() throws SQLException {
		// The empty string means there is no upper bound on the news number, so this fetches the
		// newest 20.
		List<NovostItem> list = getNewsSQL(20, "");
		for (NovostItem n : list) {
			defaultListModel.addElement(n);
		}
	}
	
	
	/**
	 * Pages by key rather than by offset. Results are ordered by rbrNovost descending, so the last
	 * model element has the smallest number. For example, if it is 41, the next query adds
	 * "rbrNovost < 41" and appends up to 20 older rows. An empty model returns early because there
	 * is no last element to page from.
	 */
	private void getMoreNewsForApp() throws SQLException {
		if (defaultListModel.isEmpty()) {
			return;
		}
		NovostItem n = defaultListModel.get(defaultListModel.getSize() - 1);		
		String rbrNovosti = n.rbrNovost;
		List<NovostItem> list = getNewsSQL(20, rbrNovosti);
		for (NovostItem no : list) {
			defaultListModel.addElement(no);
		}
	}
	
	

	/**
	 * first becomes the row limit after SELECT FIRST. A non-empty rbrNovosti adds a strict upper
	 * bound on the news number. Rows are also limited to samostalno 'D', vrstaNovost other than
	 * 'V', and the current application's name.
	 */
	private List<NovostItem> getNewsSQL(int first, String rbrNovosti) throws SQLException {
		DbPreparedStatement prepStmt = null;	
		String rbrNovostiString = rbrNovosti.isEmpty() ? "" : " AND _novost.rbrNovost < " + rbrNovosti;
		
		try {
			prepStmt = new DbPreparedStatement(DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());    		    		
			prepStmt.prepareStatement("SELECT FIRST " + first + " _novost.rbrNovost, _novost.naslov, _novost.datVrijemeNovost, _novost.opis FROM "
									+ "_novost, _novostApplication "
									+ "WHERE _novost.rbrNovost = _novostApplication.rbrNovost" + rbrNovostiString
									+ " AND _novost.samostalno = 'D' AND _novost.vrstaNovost <> 'V' AND _novostApplication.appName = '" + ApplicationContext.getApplicationName() + "'"
									+ " ORDER BY _novost.rbrNovost DESC, _novost.datVrijemeNovost DESC");
		    		
			// The same four field objects receive every fetched row, so each row is copied into a
			// NovostItem before the next fetchNext.
			DbCursor cursor = new DbCursor(DbManager.getDefaultToolkit(), DbManager.getDefaultConnection());			
			IntegerField rbrNovost = new IntegerField(DbManager.getDefaultToolkit());
			CharField naslov = new CharField(DbManager.getDefaultToolkit());
			TimestampField datVrijemeNovost = new TimestampField(DbManager.getDefaultToolkit());
			LongvarcharField opis = new LongvarcharField(DbManager.getDefaultToolkit());					
			
			cursor.open(prepStmt, new WrapperField[] {rbrNovost, naslov, datVrijemeNovost, opis});
			
			List<NovostItem> list = new ArrayList<NovostItem>();
    			
			while (cursor.fetchNext()) {
				list.add(new NovostItem(rbrNovost, naslov, datVrijemeNovost, opis));			
			}
    			
			return list;
		}
		finally {
			// Errors from closing the statement are swallowed, so they neither replace the
			// returned list nor mask an exception thrown by the query.
			if (prepStmt != null) {
				try{prepStmt.close();}catch(SQLException e){};			
			}
		}			
	}		
	
	
	
	private void azurNovostAppLoginCitanje() {
		try {
			// Passes the application name to the stored procedure. A failure only warns the user.
			DbStatement.executeUpdateAndRelease("EXECUTE PROCEDURE azurNovostAppLoginCitanje('" + ApplicationContext.getApplicationName() + "')");
		} catch (SQLException e) {
			MessageDialog.warning("Došlo je do pogreške prilikom ažuriranja pročitanih obavijesti: " + "\n" + e.getMessage() + "\n\nMožete nastaviti s radom.");
		}		
	}
	
	
	/**
	 * Smisljena renderer klasa kojom se definira panel elemenata u listi.
	 */
	private class AppNewsListCellRenderer extends DefaultListCellRenderer {
		private MouseAdapter mouseAdapter;
		/**
		 * -1 means no row is under the pointer. HoverMouseAdapter writes this value and rendering
		 * reads it.
		 */
		private int indexHover = -1;
		
		@Override
		public Component getListCellRendererComponent(final JList list, final Object value, final int index,
				final boolean isSelected, final boolean cellHasFocus) {
			// The result of the superclass call is only returned for values that are not
			// NovostItem.
			Component component = super.getListCellRendererComponent(
					list, value, index, isSelected, cellHasFocus);
			
			if (value instanceof NovostItem) {
				NovostItem nItem = (NovostItem)value;				
				
				JPanel cellMainPanel = new JPanel();	
				cellMainPanel.setLayout(new BoxLayout(cellMainPanel, BoxLayout.Y_AXIS));
				
				// The title is rendered as HTML bold text.
				JLabel naslovLabel = new JLabel("<html><b>" + nItem.naslov + "</b></html>");
				
				JLabel datVrijemeNovostLabel = new JLabel(nItem.datVrijemeNovost);
				datVrijemeNovostLabel.setSize(new Dimension(80, 20));
				
				// A fixed body width of 470 px makes long descriptions wrap instead of widening
				// the list. Newlines were already turned into <br> in NovostItem.
				JLabel opisLabel = new JLabel("<html><body style='width: 470px'>" + nItem.opis);				
				JPanel opisPanel = new JPanel(new BorderLayout());
				opisPanel.add(opisLabel, BorderLayout.CENTER);				
				opisPanel.setOpaque(false);
				
				Color gainsboro = new Color(220,220,220);
				
				JPanel upperPanel = new JPanel();
				JPanel lowerPanel = new JPanel();
				
				upperPanel.setOpaque(false);
				lowerPanel.setOpaque(false);
				
				upperPanel.setLayout(new BorderLayout(10, 10));
				lowerPanel.setLayout(new BorderLayout(10, 10));
				
				upperPanel.add(datVrijemeNovostLabel, BorderLayout.WEST);
				upperPanel.add(naslovLabel, BorderLayout.CENTER);
				upperPanel.add(Box.createRigidArea(new Dimension(1, 10)), BorderLayout.NORTH);
				
				// This 80 px gap matches the date label's width, so the description lines up under
				// the title.
				lowerPanel.add(Box.createRigidArea(new Dimension(80, 1)), BorderLayout.WEST);
				lowerPanel.add(opisPanel, BorderLayout.CENTER);
				lowerPanel.add(Box.createRigidArea(new Dimension(1, 10)), BorderLayout.SOUTH);
								
				cellMainPanel.add(upperPanel);
				cellMainPanel.add(lowerPanel);
					
				cellMainPanel.setBorder(new MatteBorder(0, 1, 1, 1, gainsboro));
				cellMainPanel.setBackground(Color.white);
				
				// Selection colour takes precedence, and the hover grey applies only to an
				// unselected row.
				if (isSelected) {
					cellMainPanel.setBackground(new Color(135, 206, 250));
				}
				else {
					if (index == indexHover) {
						cellMainPanel.setBackground(new Color(240, 240, 240));
					}	
				}				

				return cellMainPanel;
			}
			
			return component;
		}	
		
		/**
		 * Each call replaces mouseAdapter with a new instance, and all instances still share
		 * indexHover.
		 */
		public MouseAdapter getHoverMouseAdapter(JList list) {
			mouseAdapter = new HoverMouseAdapter(list);
			return mouseAdapter;
		}		
		
		class HoverMouseAdapter extends MouseAdapter {
			private final JList list;
			private HoverMouseAdapter(JList list) {
				this.list = list;
			}
			/**
			 * Repaints only when the hovered row changes, not on every mouse move within the same
			 * row.
			 */
			private void setHoverIndex(int index) {
				if (indexHover == index) {
					return;
				}
				indexHover = index;
				list.repaint();
			}
			public void mouseExited(MouseEvent e) {
				setHoverIndex(-1);
			}
			public void mouseMoved(MouseEvent e) {
				// locationToIndex can return the nearest cell even when the pointer is below the
				// last row, so the bounds check clears the hover there. A result of -1 leaves the
				// hover unchanged.
				int index = list.locationToIndex(e.getPoint());
				if (index == -1) {
					return;
				}
				if (list.getCellBounds(index, index).contains(e.getPoint())) {
					setHoverIndex(index);
				} else {
					setHoverIndex(-1);
				}
			}
		}
	}	
	
	
	/**
	 * Jedan element JXLISTE na AppNews formi.
	 */
	private class NovostItem {
		String rbrNovost, naslov, datVrijemeNovost, opis;
		
		public NovostItem(IntegerField rbrNovost, CharField naslov, TimestampField datVrijemeNovost, LongvarcharField opis) {
			this.rbrNovost = rbrNovost.getString();
			this.naslov = naslov.getString();
			
			// The timestamp keeps only day.month.year, and the time of day is dropped from the
			// label.
			Date tempDate = (Date)datVrijemeNovost.getValue();
			this.datVrijemeNovost =  new SimpleDateFormat("dd.MM.yyyy").format(tempDate);		
					
			this.opis = opis.getString().replace("\n", "<br>");
		}		
	}
}

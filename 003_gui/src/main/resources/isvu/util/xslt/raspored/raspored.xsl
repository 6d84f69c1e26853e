<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML raspored iz dokumenta RasporedXMLGenerator: za svaki turnus i svaku njegovu dvoranu, grupu,
     predmet ili nastavnika tablica termina. Parametar web ("true" za objavu na webu, .shtml):
     poveznica natrag na sadržaj (raspored.shtml). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:param name="web" select="'false'"/>

	<xsl:template match="/raspored">
		<html>
			<head>
				<title>Raspored <xsl:value-of select="@akGodina"/></title>
			</head>
			<body>
				<xsl:if test="@ustanova != ''"><h1><xsl:value-of select="@ustanova"/></h1></xsl:if>
				<h2><xsl:value-of select="@vu"/>: raspored, <xsl:value-of select="@akGodina"/>, <xsl:value-of select="@semestar"/> semestar</h2>
				<xsl:for-each select="turnus/*">
					<h3><xsl:value-of select="@oznDvorana | @oznGrupa | @nazPred | @ime"/>, tjedni: <xsl:value-of select="../@naziv"/></h3>
					<table border="1" cellpadding="3" cellspacing="0">
						<tr><th>Dan</th><th>Vrijeme</th><th>Predmet</th><th>Vrsta nastave</th><th>Grupa</th><th>Dvorana</th><th>Nastavnik</th><th>Tjedni</th></tr>
						<xsl:for-each select="termin">
							<tr>
								<td><xsl:value-of select="@dan"/></td>
								<td><xsl:value-of select="@satOd"/>-<xsl:value-of select="@satDo"/></td>
								<td><xsl:value-of select="@predmet"/></td>
								<td><xsl:value-of select="@vrstaNastave"/></td>
								<td><xsl:value-of select="@grupa"/></td>
								<td><xsl:value-of select="@dvorana"/></td>
								<td><xsl:value-of select="@nastavnik"/></td>
								<td><xsl:value-of select="@tjedni"/></td>
							</tr>
						</xsl:for-each>
					</table>
				</xsl:for-each>
				<xsl:if test="@generirano"><p>Generirano: <xsl:value-of select="@generirano"/></p></xsl:if>
				<xsl:if test="$web = 'true'"><p><a href="raspored.shtml">Sadržaj</a></p></xsl:if>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>

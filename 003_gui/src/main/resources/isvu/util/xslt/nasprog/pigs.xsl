<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML plan izvedbe studija u semestru (dokument pigs iz NasprogXML): predmeti s ECTS bodovima i
     opterećenjem te ukupni ECTS bodovi. Parametar stoPrikazati ("Kratica" ili "Šifra"). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:param name="stoPrikazati" select="'Kratica'"/>

	<xsl:template match="/pigs">
		<html>
			<head>
				<title><xsl:value-of select="nazSmjer"/>, <xsl:value-of select="@rbrElUstNast"/>. semestar</title>
			</head>
			<body>
				<h2><xsl:value-of select="nazSmjer"/>, <xsl:value-of select="@rbrElUstNast"/>. semestar,
					<xsl:value-of select="@akGodina"/>./<xsl:value-of select="@akGodina + 1"/>.</h2>
				<table border="1" cellpadding="3" cellspacing="0">
					<tr><th><xsl:value-of select="$stoPrikazati"/></th><th>Predmet</th><th>ECTS</th><th>Opterećenje</th></tr>
					<xsl:for-each select="predmet">
						<tr>
							<td>
								<xsl:choose>
									<xsl:when test="$stoPrikazati = 'Kratica'"><xsl:value-of select="@kratPred"/></xsl:when>
									<xsl:otherwise><xsl:value-of select="@sifPred"/></xsl:otherwise>
								</xsl:choose>
							</td>
							<td><a href="pred{@sifPred}.html"><xsl:value-of select="nazPred"/></a></td>
							<td><xsl:value-of select="@ECTSBod"/></td>
							<td>
								<xsl:for-each select="opterecenje">
									<xsl:value-of select="@oznVrNast"/>&#160;<xsl:value-of select="@sati"/>
									<xsl:if test="position() != last()">, </xsl:if>
								</xsl:for-each>
							</td>
						</tr>
					</xsl:for-each>
					<tr><td/><td><b>Ukupno</b></td><td><b><xsl:value-of select="@ukupnoECTSBod"/></b></td><td/></tr>
				</table>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>

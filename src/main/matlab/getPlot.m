function png = getPlot()
% Draws one period of a sine wave and returns it as PNG bytes.
f = figure('visible', 'off');
x = linspace(0, 2*pi, 100);
plot(x, sin(x));
file = [tempname() '.png'];
print(f, file, '-dpng');
close(f);
fid = fopen(file);
png = fread(fid, Inf, 'uint8=>uint8');
fclose(fid);
delete(file);
end
